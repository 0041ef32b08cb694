package sydalia.f1;

import java.awt.Component;

/**
 * A StatusFrame of the applet's, which gets the frame's close and action events.
 */
public class OtFrame extends StatusFrame
{

/**
 * Adds nothing to StatusFrame; client and title pass through unchanged.
 */
public OtFrame( Component client, String title )
	{
	super( client, title );
	}

} //class
