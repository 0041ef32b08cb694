/*
 * A frame holding a read-only yellow text field for status messages. It forwards action events to
 * an optional listener component. When the window is closed, it sends the listener its own
 * WINDOW_DESTROY event before hiding and disposing.
 */
package sydalia.f1;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextField;

public class StatusFrame extends Frame {
	public TextField display = new TextField("", 20);
	Component listener;
	
	public StatusFrame (String title) {
		this(null, title);	
	}

	public StatusFrame (Component client, String title) {
		super (title);
		listener = client;
		display.setEditable(false);
		display.setBackground(Color.yellow);
		display.setForeground(Color.black);
	}
	
	public void setMessage (String newText) {
		display.setText (newText);
	}
	
	public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			if (listener!=null) listener.postEvent (new Event(this, Event.WINDOW_DESTROY, null));
			hide();
			dispose(); // release window resources
		}
		if (event.id == Event.ACTION_EVENT) {
			if (listener!=null) listener.postEvent (event);
		}
		// Both branches still pass the event on to Frame's default handling.
		return super.handleEvent(event);
	}
}
