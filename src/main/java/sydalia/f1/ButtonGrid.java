/*
 * An abstract canvas that lays out buttons in a grid of rows by columns, draws each cell with a 3D
 * border and maps mouse positions back to cell numbers. Cells are numbered row by row, so cell =
 * column + row * columns. Subclasses supply the cell content, what a press does and whether a cell
 * looks raised. paint and enableCell pick raised or sunken drawing from isRaised; disabled cells
 * get only a dark sunken border and no content. When a text component and hint strings are set,
 * mouse moves show the hint of the cell under the pointer.
 */
package sydalia.f1;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextComponent;

public abstract class ButtonGrid extends Canvas
{
	/************** Constants **************/

	private static final int	DEFAULT_MARGIN = 2, CELL_PADDING = 8;

	/************** Data **************/

	private int cellWidth = 20, cellHeight = 20, offsetX, offsetY, margin;
	TextComponent	hintField;
	String[] hints;
	/**
	 * Cell whose hint was last shown, or -1; this keeps the text from being reset on every move
	 * inside the same cell.
	 */
	int	lastHint = -1;
	private int cellCount, rows, columns;
	/**
	 * One flag per cell, all true after construction; mouseDown ignores cells whose flag is false.
	 */
	protected	boolean	[] cellEnabled;

	/************** Abstracts **************/

	abstract void paintContent( Graphics g, int cell, Rectangle bounds );
	abstract void sendCellEvent( int cell );
	/**
	 * Called by mouseDown only for an enabled cell under the pointer.
	 */
	public abstract void pressCell( int cell );

// If buttons should not appear pushed, override this to return false.
// For example, these may be used to choose among options.
public abstract boolean isRaised(int cell);

/************** Constructors **************/

public ButtonGrid( int rows, int cols )
	{ this( rows, cols, 20, 20, 0, 0, DEFAULT_MARGIN ); }

public ButtonGrid( int rows, int cols, int iconSize )
	{ this( rows, cols, iconSize, iconSize, 0, 0, DEFAULT_MARGIN ); }

public ButtonGrid( int rows, int cols, int iconSizeX, int iconSizeY )
	{ this( rows, cols, iconSizeX, iconSizeY, 0, 0, DEFAULT_MARGIN ); }

public ButtonGrid( int rows, int cols, int iconSizeX, int iconSizeY,
		int iconOffsetX, int iconOffsetY )
	{ this( rows, cols, iconSizeX, iconSizeY, iconOffsetX, iconOffsetY,
		DEFAULT_MARGIN ); }

public ButtonGrid( int rows, int cols, int iconSizeX, int iconSizeY,
		int iconOffsetX, int iconOffsetY, int canvasMargin )
	{
	super();
	// Save parameters
	this.rows = rows;
	this.columns = cols;
	cellCount = rows*cols;
	// Cell size: enclose maximum icon area with border so child can draw effect
	cellWidth = iconSizeX + CELL_PADDING;
	cellHeight = iconSizeY + CELL_PADDING;
	offsetX = iconOffsetX;
	offsetY = iconOffsetY;
	margin = canvasMargin;
	// Size canvas
	resize( cellWidth*cols + margin*2, cellHeight*rows + margin*2 );
	// With 100 by 100 icons a cell is 108 by 108. A 2 by 3 grid with the default margin of 2 sizes
	// the canvas to 3*108+4 = 328 by 2*108+4 = 220.
	setBackground( Color.lightGray );
	// Create cell tags
	cellEnabled = new boolean[ rows*cols ];
	for( int i=0; i < rows*cols; i++ )
		cellEnabled[i] = true;
	}

public void setHints( TextComponent tf, String[] hints)
	{
	hintField = tf;
	this.hints = hints;
	}

/**
 * Keeps the same 8-pixel padding and resizes the canvas; rows, columns and margin stay as they
 * were set at construction.
 */
public void setCellSize( int cellSizeX, int cellSizeY )
	{
	cellWidth = cellSizeX + CELL_PADDING;
	cellHeight = cellSizeY + CELL_PADDING;
	resize( cellWidth * columns + margin * 2, cellHeight * rows + margin * 2 );
	repaint();
	}

public void disableCell( int cell )
	{
	// Cell numbers at or past rows times columns are ignored. getGraphics is null before the
	// canvas is displayable; then only the flag changes, and paint draws the cell later.
	if( cell < columns*rows )
		{
		cellEnabled[cell] = false;
		Graphics g = getGraphics();
		if( g != null )
			{
			clearCell( g, cell );
			paintDisabled( g, cell );
			g.dispose();
			}
		return;
		}
	}

public void enableCell( int cell )
	{
	if( cell < columns*rows )
		{
		cellEnabled[cell] = true;
		Graphics g = getGraphics();
		if( g != null )
			{
			// The cell is drawn again in its normal look without being cleared first.
			if( isRaised(cell) )
				paintRaised( g, cell );
			else	paintSunken( g, cell );
			g.dispose();
			}
		return;
		}
	}

/*** Cell coordinates and visuals ***/

public void paint( Graphics g )
	{
	Dimension dim = size();
	g.setColor( Color.lightGray );
	// First an outer raised border around the whole canvas, then each cell according to its state.
	g.draw3DRect( 0, 0, dim.width-1, dim.height-1, true );
	for( int cell=0; cell < cellCount; cell++ )
		if( !cellEnabled[cell] )
			paintDisabled( g, cell );
		else if( isRaised(cell) )
			paintRaised( g, cell );
		else	paintSunken( g, cell );
	}

void paintDisabled( Graphics g, int cell )
	{
	Rectangle bounds = cellBounds( cell );
	g.setColor( Color.darkGray );
	g.draw3DRect( bounds.x, bounds.y, bounds.width, bounds.height, false );
	}

void paintRaised( Graphics g, int cell )
	{
	Rectangle bounds = cellBounds( cell );
	if( g != null && bounds != null )
		{
		g.setColor( Color.lightGray );
		g.draw3DRect( bounds.x, bounds.y, bounds.width, bounds.height, true );
		// Raised content sits at the padding inset. Sunken content is moved one pixel right and
		// down, so the icon looks pressed.
		paintContent( g, cell, contentBounds(cell,true) );
		}
	}

void paintSunken( Graphics g, int cell )
	{
	Rectangle bounds = cellBounds( cell );
	g.setColor( Color.darkGray );
	g.draw3DRect( bounds.x, bounds.y, bounds.width, bounds.height, false );
	paintContent( g, cell, contentBounds(cell,false) );
	}

// Repaint cell to erase visual effects
public void clearCell( Graphics g, int cell )
	{
	Rectangle bounds = cellBounds( cell );
	if( g != null && bounds != null )
		g.clearRect( bounds.x, bounds.y, bounds.width, bounds.height );
	}

// Returns exact visual cell coordinates; includes 1-pixel border
public Rectangle cellBounds( int cell )
	{
	int cx, cy;
	cx = cell % columns;
	cy = cell / columns;
	return new Rectangle( cx*cellWidth + margin, cy*cellHeight + margin,
			cellWidth-1, cellHeight-1 );
	}

// Returns area bounds for drawing icon
public Rectangle contentBounds( int cell, boolean raised )
	{
	// Content is inset by half the padding, 4 pixels, and keeps the icon size. For cell 4 above,
	// raised content is at 114,114, sized 100 by 100, and sunken content is at 115,115.
	int cx, cy, offset = raised? 0: 1;
	cx = cell % columns;
	cy = cell / columns;
	return new Rectangle( cx*cellWidth + margin + CELL_PADDING/2 + offset,
			cy*cellHeight + margin + CELL_PADDING/2 + offset,
			cellWidth - CELL_PADDING, cellHeight - CELL_PADDING );
	}

// Returns exact visual cell upper-left corner
public Point cellOrigin( int cell )
	{
	int cx, cy;
	cx = cell % columns;
	cy = cell / columns;
	// Unlike cellBounds, this leaves the margin out.
	return new Point( cx*cellWidth, cy*cellHeight );
	}

protected int cellAt( int x, int y )
	{
	int cell = -1;
	// The strict comparisons return -1 on the margin edge itself. With margin 2, 108-pixel cells
	// and 3 columns, point 120,150 gives 118/108 = 1 plus (148/108 = 1) * 3, which is cell 4.
	if( x > margin  &&  x < margin + cellWidth*columns
		&&  y > margin  &&  y < margin + cellHeight*rows )
		{
		cell = (x-margin)/cellWidth + ((y-margin)/cellHeight) * columns;
		}
	return cell;
	}

/*** Events ***/

public boolean mouseDown( Event evt, int x, int y )
	{
	int cell = cellAt(x,y);
	if( cell != -1 && cellEnabled[cell] )
		pressCell( cell );
	return true;	// so no default proc.
	}

public boolean mouseMove( Event evt, int x, int y )
	{
	if( hintField != null && hints != null )
		{
		int cell = cellAt(x,y);
		// A cell past the end of the hints array changes nothing, so the previous hint stays
		// shown.
		if( cell >= 0  && cell != lastHint && cell < hints.length )
			{
			lastHint = cell;
			if( hints[cell] != null && hints[cell].length() > 0 )
				hintField.setText( hints[cell] );
			else	hintField.setText( "" );
			}
		else if( cell == -1 )
			{ hintField.setText( "" ); lastHint = cell; }
		}
	return true;
	}

} //class
