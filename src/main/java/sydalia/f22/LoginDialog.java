package sydalia.f22;

import java.awt.Event;
import java.awt.Frame;
import java.awt.TextField;

import sydalia.f1.FocusPanel;
import sydalia.f1.WizardDialog;
import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * Asks for the vendor's ID and password. On closing it posts an ACTION_EVENT to the applet whose
 * arg is "2" when both match the vendor file, "0" when they don't and "1" when cancelled.
 */
public class LoginDialog extends WizardDialog
{
	static final String[]	KEYS = { "ID", "PASSWORD" };

	OtBaseApplet	applet;
	Vendor	vendor;
	TextField[]	fields;
	/**
	 * Only the second button changes this, so every other way of closing reports "1".
	 */
	String	result = "1";

public LoginDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal, boolean hidePassword )
	{
	super( parent, title, modal, sButton1, sButton2, sButton3 );
	this.applet = applet;
	this.vendor = vendor;
	FocusPanel panel = new FocusPanel();
	fields = panel.addTextFields( applet.getConfig(), "LOGIN", KEYS );
	if( hidePassword )
		fields[1].setEchoCharacter( '*' );
	showBody( panel );
	}

protected void onSecondButton()
	{
	// Both must match exactly; the typed text is not trimmed.
	result = vendor.id.equals( fields[0].getText() )
		&& vendor.password.equals( fields[1].getText() ) ? "2" : "0";
	close();
	}

// The result is posted before the dialog closes, so that the parent frame shows the applet's
// changes when close() shows it again.
protected void close()
	{
	applet.postEvent( new Event( this, Event.ACTION_EVENT, result ) );
	super.close();
	}

} //class
