/*
 * A clickable AWT canvas that draws one image scaled into its area, shows a second image while
 * pressed, and posts an ACTION_EVENT to its parent container. The constructors fix the size, then
 * setImages stores the images and starts loading them. The mouse handlers change the pressed state
 * and currentImage and call fireAction, and paint draws whatever currentImage holds. In momentary
 * mode the action fires on release inside the bounds; in toggle mode each press flips the state
 * and fires at once.
 */
package sydalia.f1;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class ImageButton extends Canvas implements ImageObserver {
	/**
	 * Pixels added to the image size by the constructors that take no explicit size; paint insets
	 * the image by this much on each side, so the image shrinks by twice BORDER.
	 */
	final static int BORDER = 4;
	Image   normalImage;
	Image   pressedImage;
	Image   currentImage;
	boolean pressed    = false;
	boolean toggle     = false;
	boolean disabled   = false;
	boolean borderless = false;
	int     width, height;
	String  caption; // not displayed
	
	public ImageButton (Image offImg) {
		// Image.getWidth returns -1 while the width is not yet known, so an image that has not
		// loaded gives a width of BORDER-1 here.
		width = offImg.getWidth(this)+BORDER;
		height = offImg.getHeight(this)+BORDER;
		setImage (offImg);
	}
	public ImageButton (Image offImg, int w, int h) {
		width = w;
		height = h;
		setImage (offImg);
	}
	public ImageButton (Image offImg, Image onImg) {
		width = offImg.getWidth(this)+BORDER;
		height = offImg.getHeight(this)+BORDER;
		setImages (offImg, onImg);
	}
	public ImageButton (Image offImg, Image onImg, int w, int h) {
		width = w;
		height = h;
		setImages (offImg, onImg);
	}	
	
	public void setImage (Image image) {
		setImages (image, null);
	}
	
	public void setImages (Image offImg, Image onImg) {
		normalImage = offImg;
		pressedImage = onImg;
		currentImage = offImg;
		if (offImg != null) prepareImage (offImg, width, height, this);
		if (onImg != null) prepareImage (onImg, width, height, this);
		repaint();
	}
	
	public void setDisabled (boolean flag) {
		disabled = flag;
		repaint();
	}
	
	public void setBorderless (boolean flag) {
		borderless = flag;
		repaint();
	}

	public void fireAction() {
		if (getParent() != null && !disabled) {
			getParent().postEvent (new Event(this, Event.ACTION_EVENT, this));
		}
	}

	/**
	 * Without toggle, the pressed image is shown even when the button is disabled; fireAction
	 * drops the action later.
	 */
	public boolean mouseDown (Event evt, int x, int y) {
		if (!toggle) {
			pressed=true; currentImage = pressedImage;
			repaint();
		} else if (!disabled) {
			if (pressed) {
				pressed=false; currentImage = normalImage;
			} else {
				pressed=true; currentImage = pressedImage;
			}
			repaint();
			fireAction();
		}
		return true;
	}
	public boolean mouseUp (Event evt, int x, int y) {
		if (pressed && !toggle) {
			pressed = false;
			currentImage = normalImage;
			repaint();
			// Only a release inside the button fires the action: x = -3 after dragging off the
			// left edge gives no action.
			if (x>=0 && y>=0 && x<width && y<height) fireAction();
		}
		return true;
	}
	public boolean mouseEnter (Event evt, int x, int y) {
		if (!disabled) {
			Graphics g = getGraphics();
			g.setColor(Color.red);
			g.draw3DRect(0, 0, width-1, height-1, true);
			g.dispose();
		}
		return true;
	}
	public boolean mouseExit (Event evt, int x, int y) {
		if (!disabled) {
			Graphics g = getGraphics();
			g.setColor(Color.darkGray);
			g.draw3DRect(0, 0, width-1, height-1, true);	
			g.dispose();
		}
		return true;
	}
	/**
	 * Calls paint directly instead of the default update, which would clear the background first.
	 */
	public void update(Graphics g) {
		paint (g);
	}
	public void paint(Graphics g) {
		int   ox = 0;
		int   oy = 0;
		int   ow = width;
		int   oh = height;
		
		if (!borderless) {
			g.setColor(Color.darkGray);
			g.draw3DRect(0, 0, width-1, height-1, !disabled);
			ox+=BORDER;
			oy+=BORDER;
			ow-=BORDER*2;
			oh-=BORDER*2;
		}

		// When only one image was given, pressedImage is null, so a press leaves currentImage null
		// and this line falls back to the normal image.
		if (currentImage==null && normalImage!=null) currentImage = normalImage;
		
		if (currentImage != null) {
			if (currentImage.getHeight(this)<=0 || currentImage.getWidth(this)<=0) {
				g.setColor(Color.white);
				g.clearRect(ox, oy, ow, oh);
				g.setColor(Color.black);
				g.drawString("Loading", ox, oy+oh/2);
			} else {
				// With width 40 and a border, the image is scaled into the 32 by 32 square at (4,
				// 4).
				g.drawImage (currentImage, ox, oy, ow, oh, this);
			}
		}
	}
	public Dimension preferredSize()
	{	return new Dimension(width, height);
	}
	public Dimension minimumSize()
	{	return new Dimension(width, height);
	}

}
