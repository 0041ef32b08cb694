/*
 * A button grid that draws one image per cell and reports a finished click to a target component
 * as an action event carrying the cell number as an Integer. A press sinks the cell. Releasing
 * over the same enabled cell posts the event and raises the cell again. Dragging off the cell
 * raises it and cancels the press, so the event is posted only when the press and the release land
 * on one cell.
 */
package sydalia.f1;

import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class ImageButtonBar extends ButtonGrid
{
	/**
	 * Cell under the pending press, or -1 when there is none.
	 */
	int pressedCell = -1;
	Image[] images;
	Component target;

public ImageButtonBar( Component target, Image[] imgs, int rows, int cols,
	int iconSizeX, int iconSizeY, int iconOffsetX, int iconOffsetY)
	{
	super( rows, cols, iconSizeX, iconSizeY, iconOffsetX, iconOffsetY );
	images = imgs;
	this.target = target;
	}

void paintContent( Graphics g, int cell, Rectangle bounds )
	{
	if( cell < images.length && images[cell] != null )
		g.drawImage( images[cell], bounds.x, bounds.y,
			bounds.width, bounds.height, this );
	}

void sendCellEvent( int cell )
	{
	if( cell < images.length && cellEnabled[cell] && target != null )
		target.postEvent( new Event( this, Event.ACTION_EVENT, new Integer(cell) ) );
	}

// If buttons should not appear pushed, override this to return
// false.  For example, these are used to choose among options.
public boolean isRaised(int cell) { return true; }

public void pressCell( int cell )
	{
	Graphics g = getGraphics();
	pressedCell = cell;
	clearCell( g, cell );
	paintSunken( g, cell );
	g.dispose();
	}

public boolean mouseUp( Event evt, int x, int y )
	{
	int cell = cellAt(x,y);
	// Images past the grid size are never drawn, and cells past the images array post nothing.
	if( cell == pressedCell && cell != -1 && cell < images.length
		&& cellEnabled[cell] && target != null )
		target.postEvent( new Event( this, Event.ACTION_EVENT, new Integer(cell) ) );
	if( cell != -1 )
		{
		Graphics g = getGraphics();
		if( g != null )
			{
			pressedCell = cell;
			clearCell( g, cell );
			paintRaised( g, cell );
			g.dispose();
			}
		}
	pressedCell = -1;
	return true;
	}

public boolean mouseDrag( Event evt, int x, int y )
	{
	int cell = cellAt(x,y);
	if( pressedCell != -1 && cell != pressedCell )
		{
		Graphics g = getGraphics();
		clearCell( g, pressedCell );
		paintRaised( g, pressedCell );
		g.dispose();
		pressedCell = -1;
		}
	return true;
	}

}
