package sydalia.f27;

import java.awt.Frame;

import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * Edits the vendor's shipping charge under the same rules as the tax rate.
 */
public class ShippingDialog extends TaxDialog
{

public ShippingDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal )
	{
	// The label comes from SHIPPING/CHARGE rather than TAX/RATE.
	super( parent, applet, vendor, title, sButton1, sButton2, sButton3, modal, "SHIPPING", "CHARGE" );
	}

/**
 * TaxDialog's constructor calls this, so it may use only vendor, which is already set then.
 */
String value()
	{
	return vendor.shippingCharge;
	}

void store( String value )
	{
	vendor.shippingCharge = value;
	}

} //class
