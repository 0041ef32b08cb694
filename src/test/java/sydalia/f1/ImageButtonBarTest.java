/*
 * Drives ImageButtonBar through AWT 1.0 events over six cells: point lookups check the cell
 * numbering, and posted mouse events check that a click reaches the target panel as its cell
 * number while disabled cells stay silent.
 */
package sydalia.f1;

import static org.junit.Assert.*;

import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class ImageButtonBarTest
{
	Frame frame = new Frame();
	Vector posted = new Vector();
	/**
	 * Records each event's arg so the tests can read which cell number the bar sent; JUnit builds
	 * fresh fields for each test, so the list starts empty.
	 */
	Panel target = new Panel()
		{
		public boolean handleEvent( Event evt )
			{
			posted.addElement( evt.arg );
			return true;
			}
		};
	ImageButtonBar bar = new ImageButtonBar( target, new Image[6], 2, 3, 100, 100, 1, 1 );

@After
public void dispose()
	{
	frame.dispose();
	}

@Test
public void cellAtNumbersCellsRowByRow()
	{
	assertEquals( 0, bar.cellAt( 3, 3 ) );
	assertEquals( 4, bar.cellAt( 120, 120 ) );
	assertEquals( 5, bar.cellAt( 325, 217 ) );
	assertEquals( -1, bar.cellAt( 2, 50 ) );
	assertEquals( -1, bar.cellAt( 50, 218 ) );
	}

void click( int x, int y )
	{
	bar.postEvent( new Event( bar, 0, Event.MOUSE_DOWN, x, y, 0, 0 ) );
	bar.postEvent( new Event( bar, 0, Event.MOUSE_UP, x, y, 0, 0 ) );
	}

@Test
public void aClickPostsItsCellUnlessTheCellIsDisabled()
	{
	frame.add( "Center", bar );
	// Packing and showing the frame lays the bar out before any clicks are posted.
	frame.pack();
	frame.show();
	click( 120, 120 );
	assertEquals( 1, posted.size() );
	assertEquals( new Integer(4), posted.elementAt(0) );
	bar.disableCell( 1 );
	click( 120, 20 );
	assertEquals( 1, posted.size() );
	// A press in cell 0 that is dragged and released over the disabled cell must still post
	// nothing.
	bar.postEvent( new Event( bar, 0, Event.MOUSE_DOWN, 20, 20, 0, 0 ) );
	bar.postEvent( new Event( bar, 0, Event.MOUSE_DRAG, 120, 20, 0, 0 ) );
	bar.postEvent( new Event( bar, 0, Event.MOUSE_UP, 120, 20, 0, 0 ) );
	assertEquals( 1, posted.size() );
	}

}
