/*
 * Drives the vendor's whole flow through posted AWT events on a fresh copy of the sample database,
 * checking both the windows and what ends up in folder9/vendor.db. Each test copies config.db and
 * vendor.db before it runs and disposes every window after it. start() builds the applet inside a
 * host frame with a proxy stub. The helpers find components by type, fill text fields in order,
 * press buttons by label and click bar cells by pixel position; login and click look for windows
 * that start() opens, so they need it to have run.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sydalia.f21.Product;
import sydalia.f21.Vendor;
import sydalia.f22.LoginDialog;
import sydalia.f27.*;
import sydalia.f3.OtBaseApplet;

/**
 * What a vendor does in the applet, started as javaws starts it, on a copy of the sample folder9/.
 */
public class OtC27Test
{
	static final Path VENDOR = Paths.get( "folder9/vendor.db" );
	OtC27 applet;
	String status;

@Before
public void copySamples() throws Exception
	{
	// The copies land in a folder9 relative to the working directory, so the samples under basedir
	// are never written.
	Files.createDirectories( VENDOR.getParent() );
	for( String name : new String[] { "config.db", "vendor.db" } )
		Files.copy( Paths.get( System.getProperty( "basedir" ), "folder9", name ),
			Paths.get( "folder9", name ), StandardCopyOption.REPLACE_EXISTING );
	// These statics persist between tests, so they are cleared to make start() build a new frame.
	OtC27.helpingFrame = null;
	OtC27.applet = null;
	}

@After
public void closeWindows()
	{
	for( Window w : Window.getWindows() )
		w.dispose();
	}

void start()
	{
	applet = new OtC27();
	// One proxy serves as both stub and context. getAppletContext returns the proxy itself, so
	// showStatus calls reach it and the text is kept in status. Methods returning boolean get
	// true; all others get null.
	applet.setStub( (AppletStub)Proxy.newProxyInstance( getClass().getClassLoader(),
		new Class<?>[] { AppletStub.class, AppletContext.class }, ( proxy, m, args ) -> {
			if( m.getName().equals( "getAppletContext" ) ) return proxy;
			if( m.getName().equals( "showStatus" ) ) status = (String)args[0];
			return m.getReturnType() == boolean.class ? Boolean.TRUE : null; } ) );
	Frame host = new Frame( "javaws" );
	host.add( "Center", applet );
	host.resize( 200, 60 );
	host.show();
	applet.init();
	applet.start();
	}

static <T> ArrayList<T> find( Container c, Class<T> type )
	{
	ArrayList<T> found = new ArrayList<T>();
	for( Component child : c.getComponents() )
		{
		if( type.isInstance( child ) ) found.add( type.cast( child ) );
		// Containers are searched depth first, so the list follows the on-screen component order
		// that type() and message() depend on.
		if( child instanceof Container ) found.addAll( find( (Container)child, type ) );
		}
	return found;
	}

static <T extends Window> T showing( Class<T> type )
	{
	for( Window w : Window.getWindows() )
		if( type.isInstance( w ) && w.isShowing() ) return type.cast( w );
	return null;
	}

static void press( Container c, String label )
	{
	for( Button b : find( c, Button.class ) )
		if( b.getLabel().equals( label ) && b.isShowing() )
			{
			// The ACTION_EVENT is posted as a click would post it, so the dialog's own button
			// handling runs.
			b.postEvent( new Event( b, Event.ACTION_EVENT, label ) );
			return;
			}
	fail( "no button " + label );
	}

static void type( Container c, String... texts )
	{
	ArrayList<TextField> fields = find( c, TextField.class );
	for( int i=0; i < texts.length; i++ )
		if( texts[i] != null ) fields.get(i).setText( texts[i] );
	}

static String message( Container c )
	{
	ArrayList<TextField> fields = find( c, TextField.class );
	// The tests read the last text field as the window's message line.
	return fields.get( fields.size()-1 ).getText();
	}

static String vendorFile() throws Exception
	{
	// ISO-8859-1 maps each byte to one char, so file comparisons are byte for byte.
	return new String( Files.readAllBytes( VENDOR ), "ISO-8859-1" );
	}

void login( String id, String password )
	{
	LoginDialog dialog = showing( LoginDialog.class );
	type( dialog, id, password );
	press( dialog, "Submit" );
	}

// A click on a cell of the bar, as the mouse gives it.
<T extends Window> T click( int cell, Class<T> type )
	{
	// Cells are 108 pixels square, three to a row, after a 2-pixel border, and 54 is half a cell.
	// Cell 0 gives (56, 56), cell 4 gives (164, 164) and cell 5 gives (272, 164).
	int x = 2 + 54 + 108 * (cell % 3), y = 2 + 54 + 108 * (cell / 3);
	applet.otButtonBar.postEvent( new Event( applet.otButtonBar, 0, Event.MOUSE_DOWN, x, y, 0, 0 ) );
	applet.otButtonBar.postEvent( new Event( applet.otButtonBar, 0, Event.MOUSE_UP, x, y, 0, 0 ) );
	return showing( type );
	}

@Test
public void startShowsTheDisabledBarAndTheLogin()
	{
	start();
	assertEquals( "Store Setup Choices", OtC27.helpingFrame.getTitle() );
	assertTrue( OtC27.helpingFrame.isShowing() );
	assertSame( OtC27.helpingFrame, applet.otButtonBar.getParent() );
	assertFalse( applet.otButtonBar.isEnabled() );
	assertNotNull( showing( LoginDialog.class ) );
	}

@Test
public void startWithoutConfigShowsTheError() throws Exception
	{
	Files.delete( Paths.get( "folder9/config.db" ) );
	start();
	applet.stop();
	applet.start();
	// Stopping and starting again checks that a second start still shows the error and still opens
	// no frame.
	assertEquals( "ERROR: reading folder9/config.db", find( applet, Label.class ).get(0).getText() );
	assertNull( OtC27.helpingFrame );
	}

@Test
public void closingTheChoicesFrameEndsTheApplet()
	{
	start();
	OtC27.helpingFrame.postEvent( new Event( OtC27.helpingFrame, Event.WINDOW_DESTROY, null ) );
	assertFalse( applet.isVisible() );
	assertFalse( OtC27.helpingFrame.isShowing() );
	}

@Test
public void rightLoginEnablesTheBar()
	{
	start();
	login( "sample", "store1" );
	assertTrue( applet.otButtonBar.isEnabled() );
	assertNull( showing( LoginDialog.class ) );
	}

@Test
public void wrongLoginAndCancelGiveTheLoginButton()
	{
	start();
	login( "sample", "wrong" );
	assertTrue( applet.loginButton.isShowing() );
	assertTrue( applet.loginButton.getWidth() > 0 );
	assertFalse( applet.otButtonBar.isShowing() );
	// the button's event reaches the applet through the frame
	press( OtC27.helpingFrame, "Click here to login" );
	press( showing( LoginDialog.class ), "Cancel" );
	assertTrue( applet.loginButton.isShowing() );
	press( OtC27.helpingFrame, "Click here to login" );
	login( "sample", "store1" );
	assertTrue( applet.otButtonBar.isShowing() && applet.otButtonBar.isEnabled() );
	}

@Test
public void unreadableVendorFileStopsTheLogin() throws Exception
	{
	Files.delete( VENDOR );
	start();
	// The message arrives through showStatus on the proxy stub.
	assertEquals( "Can't continue! Vendor file not opened", status );
	assertNull( showing( LoginDialog.class ) );
	}

@Test
public void vendorWritesItsFileBackUnchanged() throws Exception
	{
	OtBaseApplet base = new OtBaseApplet();
	assertEquals( 0, base.openDatabase( 6, 10, "folder9/config.db", true ) );
	Vendor vendor = new Vendor();
	assertEquals( 0, vendor.open( base ) );
	assertEquals( 3, vendor.products.size() );
	assertEquals( "Music", ((Product)vendor.products.elementAt(2)).category );
	String before = vendorFile();
	assertEquals( 0, vendor.save() );
	// Equality holds only if the sample is already in the exact order and form that save() writes.
	assertEquals( before, vendorFile() );
	}

@Test
public void paymentOkStoresTheChoiceAndCancelKeepsIt() throws Exception
	{
	start();
	login( "sample", "store1" );
	PaymentDialog dialog = click( 0, PaymentDialog.class );
	ArrayList<Checkbox> boxes = find( dialog, Checkbox.class );
	assertEquals( 5, boxes.size() );
	assertTrue( boxes.get(0).getState() && !boxes.get(2).getState() );
	boxes.get(0).setState( false );
	boxes.get(2).setState( true );
	press( dialog, "Ok" );
	// The sample starts as YYNYN; clearing box 0 and checking box 2 gives NYYYN.
	assertTrue( vendorFile().contains( "PAYMENT=NYYYN\n" ) );
	dialog = click( 0, PaymentDialog.class );
	assertTrue( find( dialog, Checkbox.class ).get(2).getState() );
	find( dialog, Checkbox.class ).get(1).setState( false );
	String before = vendorFile();
	// Cancel doesn't save, so the cleared box 1 never reaches the file.
	press( dialog, "Cancel" );
	assertEquals( before, vendorFile() );
	}

// The cell's dialog shows the vendor's value, refuses one that is no number and stores a number.
void numberDialog( int cell, Class<? extends Window> type, String shown, String bad, String stored )
	throws Exception
	{
	start();
	login( "sample", "store1" );
	Window dialog = click( cell, type );
	assertEquals( shown, find( dialog, TextField.class ).get(0).getText() );
	String before = vendorFile();
	type( dialog, bad );
	press( dialog, "Ok" );
	assertEquals( "Please enter a number", message( dialog ) );
	assertEquals( before, vendorFile() );
	// Only the text after '=' is typed, so "TAX=8.5" enters "8.5".
	type( dialog, stored.substring( stored.indexOf( '=' ) + 1 ) );
	press( dialog, "Ok" );
	assertTrue( vendorFile().contains( stored + "\n" ) );
	assertFalse( dialog.isShowing() );
	}

@Test
public void taxRateIsStoredOnlyWhenANumber() throws Exception
	{
	numberDialog( 1, TaxDialog.class, "7.25", "abc", "TAX=8.5" );
	}

@Test
public void shippingChargeIsStoredOnlyWhenANumber() throws Exception
	{
	// A blank entry has no number to parse, so it is refused like "abc".
	numberDialog( 2, ShippingDialog.class, "4.50", "", "SHIPPING=6" );
	}

@Test
public void catalogEditsReachTheVendorFile() throws Exception
	{
	start();
	login( "sample", "store1" );
	EditCategoryFrame categories = click( 3, EditCategoryFrame.class );
	assertFalse( OtC27.helpingFrame.isShowing() );
	type( categories, "Toys" );
	press( categories, "Add category" );
	type( categories, "Kite" );
	press( categories, "Add product" );
	List products = find( categories, List.class ).get(1);
	assertEquals( "Kite", products.getItem(0) );
	products.select( 0 );
	// select() posts no event, so the LIST_SELECT that opens the product frame is posted by hand.
	products.postEvent( new Event( products, Event.LIST_SELECT, new Integer(0) ) );

	EditProductFrame product = showing( EditProductFrame.class );
	assertEquals( "Kite", find( product, TextField.class ).get(1).getText() );
	type( product, null, null, "x" );
	press( product, "Save" );
	assertEquals( "The price must be a number", message( product ) );
	type( product, null, null, "15.00" );
	press( product, "Save" );
	press( product, "Category" );
	assertSame( categories, showing( EditCategoryFrame.class ) );
	press( categories, "Done" );
	assertTrue( OtC27.helpingFrame.isShowing() );
	// CATEGORY3 shows that the sample already had two categories.
	assertTrue( vendorFile().contains( "CATEGORY3=Toys\n" ) );
	assertTrue( vendorFile().contains( "CATEGORY=Toys\nNAME=Kite\nPRICE=15.00\n" ) );
	}

@Test
public void customerOkStoresTheChosenCustomer() throws Exception
	{
	start();
	login( "sample", "store1" );
	CustomerDialog dialog = click( 4, CustomerDialog.class );
	List list = find( dialog, List.class ).get(0);
	assertEquals( 2, list.countItems() );
	list.select( 1 );
	// The select event is posted by hand, as select() alone doesn't refresh the fields.
	list.postEvent( new Event( list, Event.LIST_SELECT, new Integer(1) ) );
	assertEquals( "Tom Baker", find( dialog, TextField.class ).get(0).getText() );
	// The third field is PHONE, so only that field is changed.
	type( dialog, null, null, "555-0199" );
	press( dialog, "Ok" );
	assertTrue( vendorFile().contains( "NAME=Tom Baker\nADDRESS=4 Mill Lane, Riverton\nPHONE=555-0199\n" ) );
	}

@Test
public void enterStepsOverAFieldWhoseLabelIsEmpty() throws Exception
	{
	Path config = Paths.get( "folder9/config.db" );
	// Blanking the ADDRESS label in config.db hides field 1 of the customer dialog.
	Files.write( config, new String( Files.readAllBytes( config ), "ISO-8859-1" )
		.replace( "ADDRESS=Address", "ADDRESS=" ).getBytes( "ISO-8859-1" ) );
	start();
	login( "sample", "store1" );
	ArrayList<TextField> fields = find( click( 4, CustomerDialog.class ), TextField.class );
	assertFalse( fields.get(1).isVisible() );
	fields.get(0).requestFocus();
	assertTrue( hasFocus( fields.get(0) ) );
	// Enter in a field comes as an ACTION_EVENT, which should move the focus past the hidden field
	// to field 2.
	fields.get(0).postEvent( new Event( fields.get(0), Event.ACTION_EVENT, null ) );
	assertTrue( hasFocus( fields.get(2) ) );
	}

// Waits up to two seconds for c to get the focus.
static boolean hasFocus( Component c ) throws Exception
	{
	// Focus changes arrive asynchronously, so this polls 40 times at 50 ms.
	for( int i=0; i < 40 && !c.hasFocus(); i++ )
		Thread.sleep( 50 );
	return c.hasFocus();
	}

@Test
public void passwordChangeNeedsTheOldOneAndTwoAlike() throws Exception
	{
	start();
	login( "sample", "store1" );
	String before = vendorFile();
	PasswordDialog dialog = click( 5, PasswordDialog.class );
	type( dialog, "wrong", "new1", "new1" );
	press( dialog, "Ok" );
	assertEquals( "The old password is wrong", message( dialog ) );
	type( dialog, "store1", "new1", "new2" );
	press( dialog, "Ok" );
	assertEquals( "The new passwords differ", message( dialog ) );
	// Neither refused attempt may touch the file.
	assertEquals( before, vendorFile() );
	type( dialog, "store1", "new1", "new1" );
	press( dialog, "Ok" );
	assertTrue( vendorFile().contains( "PASSWORD=new1\n" ) );

	// The reset starts the applet anew within this test, so the password is read back from the
	// file.
	closeWindows();
	OtC27.helpingFrame = null;
	OtC27.applet = null;
	start();
	login( "sample", "store1" );
	// The old password no longer enables the bar.
	assertFalse( applet.otButtonBar.isEnabled() );
	press( OtC27.helpingFrame, "Click here to login" );
	login( "sample", "new1" );
	assertTrue( applet.otButtonBar.isEnabled() );
	}

}
