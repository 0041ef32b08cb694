/*
 * Checks three typed fields against the vendor's password and, when they pass, writes the new one
 * to the vendor file. A failed check shows a message and keeps the dialog open.
 */
package sydalia.f27;

import java.awt.Frame;
import java.awt.TextField;

import sydalia.f1.FocusPanel;
import sydalia.f1.WizardDialog;
import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * Changes the vendor's password when the old one matches and the new one is typed twice alike.
 */
public class PasswordDialog extends WizardDialog
{
	static final String[]	KEYS = { "OLD", "NEW", "REPEAT" };

	Vendor	vendor;
	TextField[]	fields;

public PasswordDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal, boolean hidePassword )
	{
	super( parent, title, modal, sButton1, sButton2, sButton3 );
	this.vendor = vendor;
	FocusPanel panel = new FocusPanel();
	fields = panel.addTextFields( applet.getConfig(), "PASSWORD", KEYS );
	// When hidePassword is false the loop ends before its first pass, so no field is masked.
	for( int i=0; hidePassword && i < fields.length; i++ )
		fields[i].setEchoCharacter( '*' );
	showBody( panel );
	}

protected void onSecondButton()
	{
	// The old password is checked first, so it is reported even when the two new ones also differ.
	if( !vendor.password.equals( fields[0].getText() ) )
		setMessage( "The old password is wrong" );
	else if( !fields[1].getText().equals( fields[2].getText() ) )
		setMessage( "The new passwords differ" );
	else
		{
		// The password is changed before the save, so it stays changed in memory if the save
		// fails.
		vendor.password = fields[1].getText();
		if( vendor.save() == 0 )
			close();
		else	setMessage( "Can't save the vendor file" );
		}
	}

} //class
