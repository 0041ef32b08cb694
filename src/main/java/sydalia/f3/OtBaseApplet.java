package sydalia.f3;

import java.applet.Applet;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

import sydalia.f2.Config;
import sydalia.f4.$21;

/**
 * An applet with a config database, which the dialogs read their labels from.
 */
public class OtBaseApplet extends Applet
{
	Config	config;

/**
 * Reads the database into a Config of the given sizes; 0 when it was read. With messages set it
 * is the message table too.
 */
public int openDatabase( int sectionCount, int keyCount, String fileName, boolean messages )
	{
	Config cfg = new Config( fileName, sectionCount, keyCount );
	int nRet = cfg.read();
	// A failed read leaves the earlier config and message table in place.
	if( nRet == 0 )
		{
		config = cfg;
		if( messages )
			$21.$269 = cfg;
		}
	return nRet;
	}

public Config getConfig()
	{
	return config;
	}

/**
 * Loads class path images and waits for them; a path that isn't found gives a null image.
 */
public Image[] loadImages( String[] paths )
	{
	MediaTracker tracker = new MediaTracker( this );
	Image[] images = new Image[ paths.length ];
	for( int i=0; i < paths.length; i++ )
		{
		// Relative to the runtime class's package unless the path starts with '/'.
		URL url = getClass().getResource( paths[i] );
		if( url != null )
			{
			images[i] = getToolkit().getImage( url );
			// Image i is tracked under ID i; a path not found adds nothing to wait for.
			tracker.addImage( images[i], i );
			}
		}
	try	{
		// An interrupt ends the wait early, so images may still be loading.
		tracker.waitForAll();
		}
	catch( InterruptedException e ) {}
	return images;
	}

} //class
