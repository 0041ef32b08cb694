/*
 * Builds one check box per payment method and maps them to the vendor's payment string by
 * position, one letter per method.
 */
package sydalia.f27;

import java.awt.Checkbox;
import java.awt.Frame;

import sydalia.f1.FocusPanel;
import sydalia.f1.WizardDialog;
import sydalia.f2.Config;
import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * A check box for each payment method that config.db names as METHOD1, METHOD2, ... in its
 * PAYMENT section. Ok stores the vendor's choice.
 */
public class PaymentDialog extends WizardDialog
{
	Vendor	vendor;
	Checkbox[]	boxes;

public PaymentDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal )
	{
	super( parent, title, modal, sButton1, sButton2, sButton3 );
	this.vendor = vendor;
	Config cfg = applet.getConfig();
	int count = 0;
	// Counting stops at the first missing key. With METHOD1 to METHOD5 present and METHOD6 absent,
	// count is 5, and a gap hides every later method.
	while( cfg.getString( "PAYMENT", "METHOD" + (count+1), null ) != null )
		count++;
	String[] keys = new String[ count ];
	boxes = new Checkbox[ count ];
	for( int i=0; i < count; i++ )
		{
		keys[i] = "METHOD" + (i+1);
		boxes[i] = new Checkbox();
		// Letters past the string's end leave their boxes unchecked. With payment "YN" and five
		// methods, only box 0 is checked.
		boxes[i].setState( i < vendor.payment.length() && vendor.payment.charAt(i) == 'Y' );
		}
	FocusPanel panel = new FocusPanel();
	panel.addFields( cfg, "PAYMENT", keys, boxes );
	showBody( panel );
	}

protected void onSecondButton()
	{
	String payment = "";
	// The string is built anew with exactly one letter per box: on, off, on gives "YNY". Any
	// letters beyond the box count are dropped.
	for( int i=0; i < boxes.length; i++ )
		payment += boxes[i].getState() ? "Y" : "N";
	vendor.payment = payment;
	if( vendor.save() == 0 )
		close();
	else	setMessage( "Can't save the vendor file" );
	}

} //class
