/*
 * A dialog that shows a message above a row of text or image buttons and reports which button was
 * pressed. Each constructor builds the button panel, which also fills the buttons vector, and then
 * layoutDialog arranges and shows the dialog at once. A click on button i posts an action event
 * with Integer i from this dialog to the listener, then hides and disposes the dialog. A message
 * with a newline after its first character goes into a read-only text area; any other message goes
 * into a label.
 */
package sydalia.f1;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Vector;

public class OptionDialog extends Dialog
{
	private Vector	buttons;
	private Component listener;
	private int selected = -1;
	/**
	 * Used by the constructor that takes no choices.
	 */
	private String[] defaultLabels = { "OK", "Cancel" };

public OptionDialog( Frame parent, String title, boolean modal,
		String message, Component listener )
	{
	super( parent, title, false );	//non-modal
	layoutDialog( parent, title, modal, message, listener,
		createTextButtons( defaultLabels ) );
	}

public OptionDialog( Frame parent, String title, boolean modal,
		String message, Component listener, Image[] images )
	{
	super( parent, title, false );
	layoutDialog( parent, title, modal, message, listener,
		createImageButtons( images ) );
	}

public OptionDialog( Frame parent, String title, boolean modal,
		String message, Component listener, String[] choices )
	{
	super( parent, title, false );
	layoutDialog( parent, title, modal, message, listener,
		createTextButtons( choices ) );
	}

/**
 * With no listener, clicks are not consumed and the dialog stays open.
 */
public boolean action( Event evt, Object arg )
	{
	boolean	consumed = false;

	if( listener != null && buttons != null )
		{
		for( int i=0; i < buttons.size(); i++ )
			{
			if( evt.target == buttons.elementAt(i) )
				{
				consumed = true;
				listener.postEvent( new Event( this, Event.ACTION_EVENT, new Integer(i) ) );
				dismiss();
				}
			}
		return consumed;
		
		} return consumed; 
	}

public void dismiss()
	{
	hide();
	dispose();
	}

private void layoutDialog( Frame parent, String title, boolean modal,
		String message, Component listener, Panel buttons )
	{
	this.listener = listener;
	setLayout( new BorderLayout(10,30) );
	Component c;
	// Add text or textarea
	int idx = message.indexOf( '\n' );
	// Height depends on the content: 130 for a one-line label and 350 for a text area, with a
	// fixed width of 550 at position 50,200.
	int tall = 100;	//for apprpriate vertical space calc.
	// A newline at index 0 still counts as a single line.
	if( idx > 0 )	//hold at least two lines
		{
		c = new TextArea( message );
		((TextArea)c).setEditable( false );
		tall += 250;	//for textarea only
		}
	else {
		c = new Label( message );
		add( "North", c );
		tall += 30;	//for label only
		}
	add( "North", c );
	add( "South", buttons );
	reshape( 50, 200, 550, tall );
	show();
	}

private Panel createTextButtons( String[] btnLabel )
	{
	if( btnLabel.length > 0 )
		{
		Panel p = new Panel();
		p.setLayout( new FlowLayout(FlowLayout.CENTER,30,0) ); 
		buttons = new Vector( btnLabel.length );
		for( int i=0; i < btnLabel.length; i++ )
			{
			Button c = new Button( btnLabel[i] );
			buttons.addElement( c );
			p.add( c );
			}
		return p;
		} return null;
}

private Panel createImageButtons( Image[] images )
	{
	if( images.length > 0 )
		{
		Panel p = new Panel();
		p.setLayout( new FlowLayout() ); 
		buttons = new Vector( images.length );
		for( int i=0; i < images.length; i++ )
			{
			ImageButton c = new ImageButton( images[i] );
			buttons.addElement( c );
			p.add( c );
			}
		return p;
		} return null;
	}

} //class
