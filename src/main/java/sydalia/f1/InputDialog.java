/*
 * A modal dialog with a message, a text field, a checkbox and two buttons, laid out at fixed pixel
 * positions and centered on its parent when shown. The answer reaches the owner frame as a posted
 * ACTION_EVENT, not as a return value. After posting it, the dialog hides and disposes itself.
 */
package sydalia.f1;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;

public class InputDialog extends Dialog {
	Frame     owner;
	Label     messageLabel;
	TextField input;
	Button    okButton;
	Button    cancelButton;
	Checkbox  checkBox;
	
	public InputDialog (Frame parent, String title, String message, String checkMessage, String initInput, String okLabel, String cancelLabel) {
		super (parent, title, true);
		owner = parent;
		setLayout (null);
		// Creates the native peer so that insets() reports real values for the sizing and
		// placement below.
		addNotify();
		resize (insets().left + insets().right + 517, insets().top + insets().bottom + 208);
		messageLabel = new Label("Message");
		add (messageLabel);
		messageLabel.reshape (insets().left + 29, insets().top + 14, 459, 22);
		input = new TextField(45);
		add (input);
		input.reshape  (insets().left + 29, insets().top + 52, 459, 26);
		okButton = new Button ("OK");
		add (okButton);
		okButton.reshape (insets().left + 153, insets().top + 134, 90, 24);
		cancelButton = new Button ("Cancel");
		add (cancelButton);
		cancelButton.reshape (insets().left + 288, insets().top + 134, 90, 24);
		
		checkBox = new Checkbox("");
		add(checkBox);
		checkBox.reshape  (insets().left + 29, insets().top + 92, 459, 18);
		
		setResizable(false);
		messageLabel.setText (message);
		input.setText (initInput);
		okButton.setLabel (okLabel);
		cancelButton.setLabel (cancelLabel);
		checkBox.setLabel (checkMessage);
	}

	public synchronized void show() {
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();

		// Centers the dialog on its parent: a parent at x 100 with width 800 and a dialog width of
		// 525 gives x = 100 + 275/2 = 237.
		move (bounds.x + (bounds.width - abounds.width)/2,
		      bounds.y + (bounds.height - abounds.height)/2);
		super.show();
		input.requestFocus();
	}
	
	/**
	 * notify needs this object's monitor, hence synchronized; it wakes one thread waiting on the
	 * dialog.
	 */
	public synchronized void release() {
		notify();
	}

	void finish (int exitCode) {
 	  // return input text back to caller via an action event sent to parent
		String result = input.getText()+"\t";
		// concatenate checkbox input
		result += (checkBox!=null)?checkBox.getState():false;
		// The key field carries the exit code, 0 for OK and 1 for Cancel. The arg is the text, a
		// tab and the checkbox state, for example "abc\ttrue".
		owner.postEvent (new Event(this, 0L, Event.ACTION_EVENT, 0, 0, exitCode, 0, result));
	  hide();
	  dispose();
	}
	
	public boolean handleEvent(Event event) {
		// Closing the window only hides it, so the owner gets no event.
		if (event.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		if (event.id == Event.ACTION_EVENT) {
		  if (event.target == okButton) {	finish (0); return true; }
		  if (event.target == cancelButton) {	finish (1); return true; }
		}
		
		// Any action key, such as a function or arrow key, also confirms with code 0.
		if (event.id == Event.KEY_ACTION) {
			finish (0);
			return true;
		}
		return super.handleEvent(event);
	}
}
