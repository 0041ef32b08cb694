/*
 * Edits one product's fields in a frame that handles its own Save and Category buttons.
 * loadProduct must run before Save, because Save writes into the Product it holds. Save changes
 * that Product only in memory and writes no file; the edits reach vendor.db when
 * EditCategoryFrame's Done saves the vendor.
 */
package sydalia.f27;

import java.awt.Button;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextField;

import sydalia.f1.FocusPanel;
import sydalia.f1.OtFrame;
import sydalia.f21.Product;
import sydalia.f3.OtBaseApplet;

/**
 * Edits a product's fields; Save stores them in the product when the price is a number, and
 * Category posts "clickedButtonCategory" to go back.
 */
public class EditProductFrame extends OtFrame
{
	/**
	 * loadProduct and Save index the fields in this order: 0 category, 1 name, 2 price, 3
	 * description.
	 */
	static final String[]	KEYS = { "CATEGORY", "NAME", "PRICE", "DESCRIPTION" };

	Product	product;
	TextField[]	fields;
	Button	saveButton = new Button( "Save" ), categoryButton = new Button( "Category" );

public EditProductFrame( OtBaseApplet applet )
	{
	super( applet, "Edit product" );
	FocusPanel panel = new FocusPanel();
	fields = panel.addTextFields( applet.getConfig(), "PRODUCT", KEYS );
	// The category can't be typed over, because EditCategoryFrame lists products by matching this
	// string.
	fields[0].setEditable( false );
	Panel buttons = new Panel();
	buttons.add( saveButton );
	buttons.add( categoryButton );
	add( "North", buttons );
	add( "Center", panel );
	add( "South", display );
	pack();
	}

public void setStatus( String status )
	{
	setMessage( status );
	}

public void loadProduct( Product product )
	{
	this.product = product;
	fields[0].setText( product.category );
	fields[1].setText( product.name );
	fields[2].setText( product.price );
	fields[3].setText( product.description );
	}

public boolean handleEvent( Event evt )
	{
	if( evt.id == Event.ACTION_EVENT && evt.target == saveButton )
		{
		// Only the price is trimmed and stored trimmed, so " 15.00 " is kept as "15.00"; name and
		// description keep their spaces.
		String price = fields[2].getText().trim();
		if( !TaxDialog.isNumber( price ) )
			setStatus( "The price must be a number" );
		else
			{
			// The fields are copied only after the price passes, so a refused Save leaves the
			// product unchanged.
			product.name = fields[1].getText();
			product.price = price;
			product.description = fields[3].getText();
			setStatus( "Stored" );
			}
		return true;
		}
	if( evt.id == Event.ACTION_EVENT && evt.target == categoryButton )
		{
		postEvent( new Event( this, Event.ACTION_EVENT, "clickedButtonCategory" ) );
		return true;
		}
	return super.handleEvent( evt );
	}

} //class
