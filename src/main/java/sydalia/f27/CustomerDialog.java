/*
 * Lets the vendor pick a customer from a list of names and edit that customer's fields in place.
 * List row i, field array index and vendor.customers element i all line up, so a selection copies
 * array i into the fields, and Ok copies the fields back into that same array before the whole
 * vendor file is saved.
 */
package sydalia.f27;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;

import sydalia.f1.FocusPanel;
import sydalia.f1.WizardDialog;
import sydalia.f21.Vendor;
import sydalia.f3.OtBaseApplet;

/**
 * Lists the vendor's customers and shows the fields of the one chosen; Ok stores its edited
 * fields.
 */
public class CustomerDialog extends WizardDialog
{
	Vendor	vendor;
	/**
	 * Six rows are visible and only one can be chosen at a time.
	 */
	List	list = new List( 6, false );
	TextField[]	fields;

public CustomerDialog( Frame parent, OtBaseApplet applet, Vendor vendor, String title,
	String sButton1, String sButton2, String sButton3, boolean modal )
	{
	super( parent, title, modal, sButton1, sButton2, sButton3 );
	this.vendor = vendor;
	FocusPanel panel = new FocusPanel();
	fields = panel.addTextFields( applet.getConfig(), "CUSTOMER", Vendor.CUSTOMER_FIELDS );
	for( int i=0; i < vendor.customers.size(); i++ )
		list.addItem( ((String[])vendor.customers.elementAt(i))[0] );
	// A selection made by select() posts no LIST_SELECT event, so showCustomer is called directly.
	// With no customers the fields stay blank.
	if( vendor.customers.size() > 0 )
		{
		list.select( 0 );
		showCustomer();
		}
	Panel body = new Panel();
	body.setLayout( new BorderLayout() );
	body.add( "West", list );
	body.add( "Center", panel );
	showBody( body );
	}

void showCustomer()
	{
	String[] customer = (String[])vendor.customers.elementAt( list.getSelectedIndex() );
	// Field i takes element i, as both follow the order of Vendor.CUSTOMER_FIELDS.
	for( int i=0; i < fields.length; i++ )
		fields[i].setText( customer[i] );
	}

public boolean handleEvent( Event evt )
	{
	if( evt.id == Event.LIST_SELECT && evt.target == list )
		{
		showCustomer();
		return true;
		}
	return super.handleEvent( evt );
	}

protected void onSecondButton()
	{
	int n = list.getSelectedIndex();
	// With no row chosen no customer changes, but the file is still saved.
	if( n >= 0 )
		{
		// The edits go into the array held in vendor.customers, so they stay in memory even when
		// the save fails.
		String[] customer = (String[])vendor.customers.elementAt( n );
		for( int i=0; i < fields.length; i++ )
			customer[i] = fields[i].getText();
		}
	if( vendor.save() == 0 )
		close();
	else	setMessage( "Can't save the vendor file" );
	}

} //class
