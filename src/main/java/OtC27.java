/*
 * Runs a store-setup applet: on start it opens a configuration database, builds a shared frame
 * holding a six-image button bar, and asks the vendor to log in. All later work flows through
 * handleEvent, which receives the login result, login-button clicks, cell numbers from the button
 * bar and messages from the product and category edit frames, then opens the matching dialog or
 * frame. The frame and the first started instance are kept in static fields, so every instance
 * shares them; a later instance calls the base destroy at the end of its start. The button bar
 * stays disabled until a login result beginning with '2' arrives.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;

import sydalia.f1.ImageButtonBar;
import sydalia.f1.OtFrame;
import sydalia.f21.Product;
import sydalia.f21.Vendor;
import sydalia.f22.LoginDialog;
import sydalia.f27.CustomerDialog;
import sydalia.f27.EditCategoryFrame;
import sydalia.f27.EditProductFrame;
import sydalia.f27.PasswordDialog;
import sydalia.f27.PaymentDialog;
import sydalia.f27.ShippingDialog;
import sydalia.f27.TaxDialog;
import sydalia.f3.OtBaseApplet;

public class OtC27 extends OtBaseApplet
{
	EditProductFrame otEditProductFrame;
	EditCategoryFrame otEditCategoryFrame;
	Vendor vendor;
	/**
	 * Built once by createFrame and reused; its contents swap between the button bar and a single
	 * login button.
	 */
	static OtFrame helpingFrame = null;
	/**
	 * The first instance whose start reached the end; start compares each later instance against
	 * it.
	 */
	static OtC27 applet = null;
	
	Button loginButton;
	/**
	 * Set only when handlePostEvtLogin sees a result starting with '2'; while false,
	 * enableStoreSetupChoices leaves the bar disabled.
	 */
	boolean loginOK = false;
	ImageButtonBar otButtonBar;
	
public void init()
	{
	super.init();
	}


public void start()
	{	
	int nRet = 0;
	
	// Setup runs on the first start, or on a later start when the frame exists. The old frame is
	// hidden and disposed first, but the field is not cleared, so createFrame keeps that same
	// object.
	if( applet == null || helpingFrame != null )
		{
		if( helpingFrame != null )
			{
			helpingFrame.hide();
			helpingFrame.dispose();
			}
		
		//open config.db 
		if( (nRet = openDatabase( 6, 10,"folder9/config.db", true )) != 0 )
			{
			setLayout( new BorderLayout() );
			add( "North", new Label( "ERROR: reading folder9/config.db" ) );
			System.out.println( "ERROR: reading folder9/config.db" );
			}
		else
			{
			enableStoreSetupChoices();
			showLogin();	//initialize vendor data
			}	
		}

	// helpingFrame is created in enableStoreSetupChoices, so it is shown only when it exists and
	// the database opened; after a failed first start it stays null on every later start.
	if( nRet == 0 && helpingFrame != null ) helpingFrame.show();
	// The first instance to get here is recorded; any other instance calls the base destroy only
	// after its own setup above has run.
	if( applet== null )
		applet = this;
	else if( applet != this )
		super.destroy();
	}

public void stop()
	{
	System.out.println( "OtC27/stop()" );
	System.out.flush();
	}

/**
 * Creates the vendor on first use and opens it for this applet. On a return of 0, it disables an
 * enabled login button and shows the login dialog. The dialog's answer comes back to handleEvent
 * as an action event whose target is the LoginDialog.
 */
void showLogin()
	{
	if( vendor == null )
		vendor = new Vendor();

	if( vendor.open(this) == 0 )
		{
		if( loginButton != null && loginButton.isEnabled() )
			loginButton.disable();
	
		new LoginDialog(helpingFrame, this, vendor, "Vendor Wizard Login",
			null, "Submit", "Cancel", true, true );
		}
	else
		{
		showStatus( "Can't continue! Vendor file not opened" );
		}
	}

/**
 * Used after a failed login: the frame then holds only a new, enabled login button, which
 * handleEvent routes back to showLogin.
 */
void disableStoreSetupChoices()
	{
	helpingFrame.removeAll();
	loginButton = new Button( "Click here to login" );
	helpingFrame.add( "Center", loginButton );
	}

void createFrame()
	{
	// Only the first call builds the frame; later calls, even after a dispose, keep the existing
	// object.
	if( helpingFrame == null )
		{
		addNotify();
		helpingFrame = new OtFrame( this, "Store Setup Choices" );
		helpingFrame.setLayout( new BorderLayout() );
		helpingFrame.resize( 334, 270 );
		}	
	}

void enableStoreSetupChoices()
	{
	createFrame();
	helpingFrame.setCursor(Frame.WAIT_CURSOR);
	helpingFrame.removeAll();

	// The bar and its images are built once; later calls reattach the same bar after removeAll.
	if( otButtonBar == null )
		{
		String [] paths = {
			"/sydalia/images/payment.jpg",
			"/sydalia/images/tax.jpg",
			"/sydalia/images/shipping.jpg",
			"/sydalia/images/catalogWizard.jpg",
			"/sydalia/images/customer.jpg",
			"/sydalia/images/environment.jpg"
			};
		Image [] images = loadImages( paths );
		// Two rows by three columns gives cells 0 to 5 in the order of paths: 0 payment, 1 tax, 2
		// shipping, 3 catalog wizard, 4 customer, 5 environment. The switch in handleEvent uses
		// these numbers.
		otButtonBar = new ImageButtonBar( this, images, 2, 3, 100, 100, 1, 1 );
		}
	helpingFrame.add( "Center", otButtonBar );
	// Before login the whole bar is disabled; handlePostEvtLogin enables it.
	if( !loginOK ) otButtonBar.disable();
	helpingFrame.show();
	helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
	}

public boolean handleEvent( Event evt )
	{
	// After the hide and destroy, the event still goes through the checks below and the base
	// handler.
	if( evt.id == Event.WINDOW_DESTROY )
		{
		hide();
		destroy();
		}
	
	if( evt.id == Event.ACTION_EVENT )
	{
	if( evt.target instanceof LoginDialog )
		{
		handlePostEvtLogin( (String)evt.arg );
		return true;
		}
		
	//if login button is clicked, show login
	if( evt.target instanceof Button )
		{
		if( evt.target == loginButton )
			showLogin();
		// Any other Button's action is consumed with no effect.
		return true;
		}
		
	//open up edit frames for product & category edtng
	if( otEditProductFrame == null )
		otEditProductFrame = new EditProductFrame(this);
	// Both edit frames are created on the first action that gets past the checks above, so case 3
	// and the edit-frame branches below find them present.
	if( otEditCategoryFrame == null )
		otEditCategoryFrame = new EditCategoryFrame( this, vendor );
		
	// A Refresh message from any source discards both edit frames and shows the setup frame again;
	// the next action recreates the frames.
	if( evt.arg instanceof String &&
		((String)evt.arg).equalsIgnoreCase( "Refresh" ) )
		{
		otEditCategoryFrame.dispose();
		otEditCategoryFrame = null;
		otEditProductFrame.dispose();
		otEditProductFrame = null;
		helpingFrame.setCursor(Frame.WAIT_CURSOR);
		helpingFrame.show();
		helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
		return true;
		}
	if( evt.target instanceof EditCategoryFrame )
		{
		// The category frame posts the chosen Product as its argument; it is hidden and the
		// product frame is shown and loads that product.
		if( evt.target == otEditCategoryFrame )
			{
			otEditCategoryFrame.hide();
			otEditProductFrame.setCursor(Frame.WAIT_CURSOR);
			otEditProductFrame.show();
			otEditProductFrame.setStatus( "Loading product..." );
			otEditProductFrame.loadProduct( (Product)evt.arg );
			otEditProductFrame.setStatus( "done" );
			otEditProductFrame.setCursor(Frame.DEFAULT_CURSOR);
			}
		
		return true;
		}
	
	if( evt.target instanceof EditProductFrame )
		{
		// Any message other than clickedButtonCategory is consumed with no effect.
		String msg = (String)evt.arg;
		if( msg.equals( "clickedButtonCategory" ) )
			{
			otEditProductFrame.hide();
			otEditCategoryFrame.setCursor(Frame.WAIT_CURSOR);
			otEditCategoryFrame.show();
			otEditCategoryFrame.setCursor(Frame.DEFAULT_CURSOR);
			}
		return true;
		}
	if( evt.target instanceof ImageButtonBar )
		{
		int nCell = 0;
		try	{
			// A null or non-Integer argument throws here, and the catch leaves nCell at 0, which
			// opens the payment dialog.
			nCell = ((Integer)evt.arg).intValue();
			}
		catch( Exception e ) {}
		switch( nCell )
			{
			case 0:
				helpingFrame.setCursor(Frame.WAIT_CURSOR);
				new PaymentDialog( helpingFrame, this, vendor, "Modify payment method", null, "Ok", "Cancel", true );
				helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
				break;
			case 1:
				helpingFrame.setCursor(Frame.WAIT_CURSOR);
				new TaxDialog( helpingFrame, this, vendor, "Modify sales tax rate", null, "Ok", "Cancel", true );
				helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
				break;
			case 2:
				helpingFrame.setCursor(Frame.WAIT_CURSOR);
				new ShippingDialog( helpingFrame, this, vendor, "Modify shipping charge", null, "Ok", "Cancel", true );
				helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
				break;
			case 3:
				// The catalog cell swaps the setup frame for the category editor and disposes the
				// setup frame; a later Refresh shows it again.
				helpingFrame.setCursor(Frame.WAIT_CURSOR);
				otEditCategoryFrame.setCursor(Frame.WAIT_CURSOR);
				otEditCategoryFrame.show();
				otEditCategoryFrame.setCursor(Frame.DEFAULT_CURSOR);
				helpingFrame.hide();
				helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
				helpingFrame.dispose();
				break;
			case 4:
				helpingFrame.setCursor(Frame.WAIT_CURSOR);
				new CustomerDialog( helpingFrame, this, vendor, "Customer Database",
					null, "Ok", "Cancel", true );
				helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
				break;
			case 5:
				helpingFrame.setCursor(Frame.WAIT_CURSOR);
				new PasswordDialog( helpingFrame, this, vendor,
					"Change logon password", null, "Ok", "Cancel", true, true );
				helpingFrame.setCursor(Frame.DEFAULT_CURSOR);
				break;	
			default: ;
			}	
		}
	}

	// Button-bar events do not return above, so they also reach the base handler, as do all
	// unmatched events.
	return super.handleEvent(evt);
	}

/**
 * Only the first character matters: '2' grants access, while '0', '1' and a null result show the
 * login button. Any other first character leaves the frame unchanged.
 */
void handlePostEvtLogin( String loginResult )
	{
	//loginResult is result of validation; 0 for fail
	switch( loginResult == null ? '1' : loginResult.charAt(0) )
		{
		case '0':
		case '1':
			disableStoreSetupChoices();
			break;
		case '2':
			loginOK = true;
			enableStoreSetupChoices();
			// Needed because enableStoreSetupChoices can have disabled the bar during an earlier
			// call made before login.
			otButtonBar.enable();
			break;
		default: ;
		}
	}

public void setStyle(String style, boolean italic, 
	Color color, Color bkgdColor )
	{
	}

}
