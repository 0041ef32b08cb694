/*
 * A base dialog that builds up to three buttons, a read-only message field and a body supplied by
 * the caller, and turns button clicks into calls on overridable hooks. The first and second
 * buttons call onFirstButton and onSecondButton. Any other Button, the third included, closes the
 * dialog and shows the parent frame again. A subclass may fill focusOrder so that Tab, Shift-Tab,
 * the arrow keys and Enter move focus through it. Nothing is laid out or shown until showBody is
 * called.
 */
package sydalia.f1;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;

public class WizardDialog extends Dialog
{
	/**
	 * Values that handleEvent passes to onButton to choose the hook.
	 */
	public static final int	RESULT_FIRST=0, RESULT_SECOND=1, RESULT_CLOSE=-1;
	public Panel	buttonPanel;
	public Button	firstButton, secondButton, thirdButton;
	Frame	parentFrame;
	/**
	 * Components visited by keyboard focus moves in array order, wrapping at both ends; while
	 * null, no focus moves happen.
	 */
	protected Component	[] focusOrder;

	public TextField messageField = new TextField();

public WizardDialog( Frame parent, String title, boolean modal, 
	String sButton1, String sButton2, String sButton3 )
	{
	super( parent, title, false );
	// A null label skips that button and leaves its field null.
	createButtons( sButton1, sButton2, sButton3 );
	messageField.setEditable(false);
	parentFrame = parent;
	}

public void	createButtons( String sButton1, String sButton2, String sButton3 )
	{
	buttonPanel = new Panel();
	buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 15, 2 ) );
	if( sButton1 != null )
		buttonPanel.add( firstButton = new Button( sButton1 ) );
	if( sButton2 != null )
		buttonPanel.add( secondButton = new Button( sButton2 ) );
	if( sButton3 != null )
		buttonPanel.add( thirdButton = new Button( sButton3 ) );
	}

public boolean handleEvent( Event evt )
	{
	int n, size = focusOrder!=null? focusOrder.length: 0;

	// Navigate focus list manually
	if( size > 0 &&
	    (evt.id == Event.KEY_PRESS || evt.id == Event.KEY_ACTION) )
		{
		// A target that is not in the list leaves n equal to size: a backward move then focuses
		// the last entry and a forward move the first.
		for( n=0; n < size; n++ )
			if( evt.target == focusOrder[n] ) break;

		// Goto previous component
		if( evt.key == Event.TAB && evt.modifiers == Event.SHIFT_MASK
		    || evt.key == Event.UP )
			{
			n--;
			if( n < 0 ) n = size-1;
			focusOrder[n].requestFocus();
			return true;
			}
		// Goto next component
		else
		if( evt.id == Event.ACTION_EVENT
		    || evt.key == Event.TAB
		    || evt.key == Event.DOWN
		    || evt.key == 13 )
			{
			n++;
			if( n >= size ) n = 0;
			focusOrder[n].requestFocus();
			return true;
			}
		}

	if( evt.id == Event.ACTION_EVENT &&
	    evt.target instanceof Button )
		{
		// Buttons are matched by identity, so the hook runs only for the exact button objects made
		// in createButtons.
		if( evt.target == secondButton )
			onButton( RESULT_SECOND );
		else if( evt.target == firstButton )
			onButton( RESULT_FIRST );
		else 
			onButton(RESULT_CLOSE );
		return true;
		}
	return super.handleEvent(evt);
	}

public void onShown() {};	//override this method to implement

 public void setMessage(String aStr)
	{
	messageField.setText(aStr);
	}

/**
 * Lays out the body above the message field and the buttons, and shows the dialog.
 */
public void showBody( Component body )
	{
	Panel south = new Panel();
	south.setLayout( new BorderLayout() );
	south.add( "North", messageField );
	south.add( "South", buttonPanel );
	setLayout( new BorderLayout() );
	add( "Center", body );
	add( "South", south );
	pack();
	show();
	}

protected void onFirstButton() { };
protected void onSecondButton() { };
public void onInit(){};
/**
 * Hides and disposes this dialog, then shows the parent frame, if one was given.
 */
protected void close(){ hide();dispose();if(parentFrame!=null)parentFrame.show(); }

protected void onButton( int n )
	{
	switch(n)
		{
		case RESULT_FIRST: 
			onFirstButton();
			break;
	
		case RESULT_SECOND:
			onSecondButton();
			break;
		
		case RESULT_CLOSE:
			close();
			break;
		}
	return; 
	}

} //EOC: WizardDialog
