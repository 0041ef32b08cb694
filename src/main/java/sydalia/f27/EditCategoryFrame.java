package sydalia.f27;

import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

import sydalia.f1.OtFrame;
import sydalia.f21.Product;
import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * Lists the vendor's categories and the products of the one chosen, and adds a category or a
 * product by the name typed. A chosen product is posted to the applet; Done saves the vendor file
 * and posts "Refresh".
 */
public class EditCategoryFrame extends OtFrame
{
	Vendor	vendor;
	List	categoryList = new List( 8, false ), productList = new List( 8, false );
	TextField	nameField = new TextField( 20 );
	Button	categoryButton = new Button( "Add category" ), productButton = new Button( "Add product" ),
		doneButton = new Button( "Done" );
	Vector	listed = new Vector();	// the products in productList, in its order

public EditCategoryFrame( OtBaseApplet applet, Vendor vendor )
	{
	super( applet, "Edit catalog" );
	this.vendor = vendor;
	for( int i=0; i < vendor.categories.size(); i++ )
		categoryList.addItem( (String)vendor.categories.elementAt(i) );
	Panel lists = new Panel();
	lists.setLayout( new GridLayout( 1, 2 ) );
	lists.add( categoryList );
	lists.add( productList );
	Panel buttons = new Panel();
	buttons.add( nameField );
	buttons.add( categoryButton );
	buttons.add( productButton );
	buttons.add( doneButton );
	add( "North", buttons );
	add( "Center", lists );
	add( "South", display );
	pack();
	}

void listProducts()
	{
	// With no category chosen this is null, and equals(null) matches nothing, so no product is
	// listed.
	String category = categoryList.getSelectedItem();
	// Both are cleared together so a row index always picks the same product in listed.
	productList.clear();
	listed.removeAllElements();
	for( int i=0; i < vendor.products.size(); i++ )
		{
		Product product = (Product)vendor.products.elementAt(i);
		if( product.category.equals( category ) )
			{
			listed.addElement( product );
			productList.addItem( product.name );
			}
		}
	}

// The product list is made anew each time, so that it shows the product frame's changes.
public void show()
	{
	listProducts();
	super.show();
	}

/**
 * A chosen product goes up as the event's arg, the Product itself from listed, so products with
 * the same name stay apart.
 */
public boolean handleEvent( Event evt )
	{
	// Only the two Add buttons use it.
	String name = nameField.getText().trim();

	if( evt.id == Event.LIST_SELECT && evt.target == categoryList )
		listProducts();
	else if( evt.id == Event.LIST_SELECT && evt.target == productList )
		postEvent( new Event( this, Event.ACTION_EVENT,
			listed.elementAt( productList.getSelectedIndex() ) ) );
	else if( evt.id == Event.ACTION_EVENT && evt.target == categoryButton )
		{
		if( name.length() > 0 )
			{
			// A duplicate name is not refused. The new category is selected, so Add product files
			// into it at once.
			vendor.categories.addElement( name );
			categoryList.addItem( name );
			categoryList.select( categoryList.countItems()-1 );
			listProducts();
			}
		}
	else if( evt.id == Event.ACTION_EVENT && evt.target == productButton )
		{
		if( categoryList.getSelectedItem() == null )
			setMessage( "Choose a category first" );
		else if( name.length() > 0 )
			{
			// A new product starts at price 0.00 with an empty description.
			vendor.products.addElement( new Product( categoryList.getSelectedItem(), name, "0.00", "" ) );
			listProducts();
			}
		}
	else if( evt.id == Event.ACTION_EVENT && evt.target == doneButton )
		{
		// Only Done writes vendor.db; the Add buttons change memory alone.
		if( vendor.save() == 0 )
			postEvent( new Event( this, Event.ACTION_EVENT, "Refresh" ) );
		else	setMessage( "Can't save the vendor file" );
		}
	else	return super.handleEvent( evt );
	// Every branch handled above consumes the event, even when it changed nothing.
	return true;
	}

} //class
