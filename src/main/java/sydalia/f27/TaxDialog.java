/*
 * Edits one numeric vendor value in a single text field and saves the vendor file on Ok. The value
 * is read through value() and written through store(), which a subclass overrides along with the
 * config section and key that label the field. isNumber is also used by EditProductFrame to check
 * prices.
 */
package sydalia.f27;

import java.awt.Frame;
import java.awt.TextField;

import sydalia.f1.FocusPanel;
import sydalia.f1.WizardDialog;
import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * Edits the vendor's sales tax rate. Ok stores a number in the vendor file; anything else is
 * refused with a message.
 */
public class TaxDialog extends WizardDialog
{
	Vendor	vendor;
	TextField	field;

public TaxDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal )
	{
	// The public form binds the field to the TAX section's RATE label and to taxRate.
	this( parent, applet, vendor, title, sButton1, sButton2, sButton3, modal, "TAX", "RATE" );
	}

TaxDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal, String hdr, String key )
	{
	super( parent, title, modal, sButton1, sButton2, sButton3 );
	this.vendor = vendor;
	FocusPanel panel = new FocusPanel();
	field = panel.addTextFields( applet.getConfig(), hdr, new String[] { key } )[0];
	// value() runs inside the constructor, so an override may rely only on vendor, which has just
	// been assigned.
	field.setText( value() );
	showBody( panel );
	}

String value()
	{
	return vendor.taxRate;
	}

void store( String value )
	{
	vendor.taxRate = value;
	}

/**
 * Double.valueOf also takes forms such as "1e3" or "2d". "NaN" and "Infinity" parse, but the two
 * checks refuse them, and "abc" fails with NumberFormatException.
 */
static boolean isNumber( String value )
	{
	try	{
		Double d = Double.valueOf( value );
		return !d.isNaN() && !d.isInfinite();
		}
	catch( NumberFormatException e )
		{
		return false;
		}
	}

protected void onSecondButton()
	{
	// The trimmed text is what is checked and stored.
	String value = field.getText().trim();
	if( !isNumber( value ) )
		setMessage( "Please enter a number" );
	else
		{
		// store runs before save, so a failed save still leaves the new value in the Vendor.
		store( value );
		if( vendor.save() == 0 )
			close();
		else	setMessage( "Can't save the vendor file" );
		}
	}

} //class
