package sydalia.f1;

import java.awt.Component;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

import sydalia.f2.Config;

public class FocusPanel extends Panel
{
	protected Vector components;

public FocusPanel() {;}

/**
 * Fills the vector with nulls so loadField can setElementAt by id.
 */
public void initSlots( int size )
	{
	components = new Vector( size );
	for( int i = 0; i < size; i++ )
		components.addElement(null);
	}

public void focusSlot( int id )
	{
	if( components != null && id < components.size() )
		((Component)components.elementAt(id)).requestFocus();
	}

public void addSlot( Component c )
	{
	if( components == null )
		components = new Vector(10);
	components.addElement(c);
	}

public void loadField( Config cfg, String hdr, String key, int id,
        boolean flag, Label lbl, Component comp, boolean[] flags )
        {
        boolean yesno = false;
        // An empty or missing value hides the label and the component.
        String value = cfg.getString( hdr, key, "" );
        if( value.length() == 0 )
                {
                if( lbl != null )
                        lbl.hide();
                if( comp != null )
                        comp.hide();
                }
        else
                {
                // With flag set, the value's first character is a Y/N marker that is stripped
                // before display; only 'Y' gives true.
                if( flag ) //flag to inidcate disabled or not
                        {
                        yesno = value.charAt(0) == 'Y';
                        value = value.substring(1);
                        }
                if( lbl != null )
                        lbl.setText( value );
		}
		
        // An id of -1 skips slot registration; other ids need initSlots to have made that slot
        // first.
        if( id == -1 ) return;
        components.setElementAt( comp, id );
        if( flags != null )
                flags[id] = yesno;
        }

/**
 * Lays out one row for each component, a label loaded from the hdr section of cfg under the
 * component's key beside it.
 */
public void addFields( Config cfg, String hdr, String[] keys, Component[] comps )
	{
	setLayout( new GridLayout( 0, 2 ) );
	initSlots( comps.length );
	for( int i=0; i < comps.length; i++ )
		{
		Label lbl = new Label();
		add( lbl );
		add( comps[i] );
		loadField( cfg, hdr, keys[i], i, false, lbl, comps[i], null );
		}
	}

public TextField[] addTextFields( Config cfg, String hdr, String[] keys )
	{
	TextField[] fields = new TextField[ keys.length ];
	for( int i=0; i < keys.length; i++ )
		fields[i] = new TextField( 20 );
	addFields( cfg, hdr, keys, fields );
	return fields;
	}

public boolean handleEvent( Event evt )
	{
	int n, k, size;

	size = components != null? components.size(): 0;

	if( evt.target instanceof TextField )
		{
		//tab'ing
		if( evt.id == Event.ACTION_EVENT ||
		    evt.id == Event.KEY_PRESS || evt.id == Event.KEY_ACTION )
			{
			// Navigate focus list manually
			if( size > 0 )
				{
				// An unregistered target leaves n at size, so backward goes to the last shown slot
				// and forward wraps to the first.
				for( n=0; n < size; n++ )
					if( evt.target == components.elementAt(n) ) break;

				// Goto previous component
				if( evt.key == Event.TAB && evt.modifiers == Event.SHIFT_MASK
				    || evt.key == Event.UP )
					{
					// Hidden components, such as a field whose label is empty, are stepped over.
					for( k=0; k < size; k++ )
						{
						n--;
						if( n < 0 ) n = size-1;
						if( ((Component)components.elementAt(n)).isVisible() ) break;
						}
					((Component)components.elementAt(n)).requestFocus();
					return true;
					}
				// Goto next component
				else
				if( evt.id == Event.ACTION_EVENT ||
				    evt.key == Event.TAB ||
				    evt.key == Event.DOWN ||
				    evt.key == 13 )
					{
					for( k=0; k < size; k++ )
						{
						n++;
						if( n >= size ) n = 0;
						if( ((Component)components.elementAt(n)).isVisible() ) break;
						}
					((Component)components.elementAt(n)).requestFocus();
					return true;
					}
				}
			}
		}
	return super.handleEvent(evt);
	}

} //class
