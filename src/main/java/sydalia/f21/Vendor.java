package sydalia.f21;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import sydalia.f2.$26;
import sydalia.f2.Config;
import sydalia.f2.FileUtil;
import sydalia.f3.OtBaseApplet;
import sydalia.f4.$21;

/**
 * The vendor's store, kept in vendor.db beside the applet's config.db and in the same format.
 * payment holds a Y or N for each payment method that config.db names, in its order; a customer
 * is a String[] of the CUSTOMER_FIELDS values.
 */
public class Vendor
{
	/**
	 * This order fixes the index of each field in a customer array and the order save writes them.
	 */
	public static final String[]	CUSTOMER_FIELDS = { "NAME", "ADDRESS", "PHONE", "EMAIL" };

	/**
	 * Each is "" when vendor.db lacks the key.
	 */
	public String	id, password, payment, taxRate, shippingCharge;
	public Vector	categories, products, customers;
	String	fileName;

public Vendor() {;}

/**
 * Returns 0 when the vendor file was read, -1 when it wasn't.
 */
public int open( OtBaseApplet applet )
	{
	String s;

	// vendor.db is looked for in the config file's directory; folder9/config.db gives
	// folder9/vendor.db.
	fileName = FileUtil.parentDirectory( applet.getConfig().fileName ) + "/vendor.db";
	Config db = new Config( fileName, 16, 8 );
	if( db.read() != 0 )
		return -1;
	id = db.getString( "VENDOR", "ID", "" );
	password = db.getString( "VENDOR", "PASSWORD", "" );
	payment = db.getString( "VENDOR", "PAYMENT", "" );
	taxRate = db.getString( "VENDOR", "TAX", "" );
	shippingCharge = db.getString( "VENDOR", "SHIPPING", "" );

	categories = new Vector();
	// Numbering starts at 1 and stops at the first missing number, so anything after a gap is not
	// read.
	for( int i=1; (s = db.getString( "CATEGORIES", "CATEGORY"+i, null )) != null; i++ )
		categories.addElement( s );

	products = new Vector();
	// A product exists only while its section has NAME; its other keys default to "".
	for( int i=1; (s = db.getString( "PRODUCT"+i, "NAME", null )) != null; i++ )
		products.addElement( new Product( db.getString( "PRODUCT"+i, "CATEGORY", "" ), s,
			db.getString( "PRODUCT"+i, "PRICE", "" ),
			db.getString( "PRODUCT"+i, "DESCRIPTION", "" ) ) );

	customers = new Vector();
	// A customer counts only while NAME is present; its other fields read as "" when missing.
	for( int i=1; db.getString( "CUSTOMER"+i, "NAME", null ) != null; i++ )
		{
		String[] customer = new String[ CUSTOMER_FIELDS.length ];
		for( int n=0; n < customer.length; n++ )
			customer[n] = db.getString( "CUSTOMER"+i, CUSTOMER_FIELDS[n], "" );
		customers.addElement( customer );
		}
	return 0;
	}

/**
 * Writes the vendor file back; 0 when it was written.
 */
public int save()
	{
	try	{
		$26 out = new $26( new BufferedOutputStream( new FileOutputStream( fileName ) ) );
		// Written in the layout open reads, numbered from 1 again, so the file round-trips
		// unchanged.
		out.$213( "[VENDOR]" );
		out.$213( "ID=" + id );
		out.$213( "PASSWORD=" + password );
		out.$213( "PAYMENT=" + payment );
		out.$213( "TAX=" + taxRate );
		out.$213( "SHIPPING=" + shippingCharge );
		out.$213( "[CATEGORIES]" );
		for( int i=0; i < categories.size(); i++ )
			out.$213( "CATEGORY" + (i+1) + "=" + categories.elementAt(i) );
		for( int i=0; i < products.size(); i++ )
			{
			Product product = (Product)products.elementAt(i);
			out.$213( "[PRODUCT" + (i+1) + "]" );
			out.$213( "CATEGORY=" + product.category );
			out.$213( "NAME=" + product.name );
			out.$213( "PRICE=" + product.price );
			out.$213( "DESCRIPTION=" + product.description );
			}
		for( int i=0; i < customers.size(); i++ )
			{
			String[] customer = (String[])customers.elementAt(i);
			out.$213( "[CUSTOMER" + (i+1) + "]" );
			for( int n=0; n < customer.length; n++ )
				out.$213( CUSTOMER_FIELDS[n] + "=" + customer[n] );
			}
		// close flushes the buffer; until then the end of the file may be unwritten.
		out.close();
		}
	catch( Exception e )
		{
		// Any exception is logged with the file name and reported as -1.
		$21.$180( 0, "save(" + fileName + ") = " + e );
		return -1;
		}
	return 0;
	}

} //class
