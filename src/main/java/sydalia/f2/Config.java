package sydalia.f2;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A text database: a [SECTION] line opens each section, and KEY=value lines follow it.
 */
public class Config
{
	public String	fileName;
	Hashtable	sections;
	int	sectionCount, keyCount;

/**
 * The counts only size the first hash tables; more sections or keys still fit.
 */
public Config( String fileName, int sectionCount, int keyCount )
	{
	this.fileName = fileName;
	this.sectionCount = sectionCount;
	this.keyCount = keyCount;
	}

/**
 * Returns 0 when the file was read, -1 when it is missing, unreadable or empty.
 */
public int read()
	{
	Vector lines = FileUtil.readLines( fileName );
	Hashtable section = null;

	// Each read starts from an empty table and drops what an earlier read held.
	sections = new Hashtable( sectionCount );
	for( int i=0; i < lines.size(); i++ )
		{
		String line = (String)lines.elementAt(i);
		// eq > 0 drops lines with no '=' or an empty key, and key lines before the first header.
		int eq = line.indexOf( '=' );
		// Headers are checked first, so "[A=B]" is a section. A repeated header or key replaces
		// the earlier one.
		if( line.startsWith( "[" ) && line.endsWith( "]" ) )
			sections.put( line.substring( 1, line.length()-1 ),
				section = new Hashtable( keyCount ) );
		else if( eq > 0 && section != null )
			section.put( line.substring( 0, eq ), line.substring( eq+1 ) );
		}
	// A file whose lines were all dropped still counts as read.
	return lines.size() > 0 ? 0 : -1;
	}

public String getString( String hdr, String key, String def )
	{
	Hashtable section = (Hashtable)sections.get( hdr );
	String value = section != null ? (String)section.get( key ) : null;
	return value != null ? value : def;
	}

public String $49( String hdr, String key, String def )
	{
	return getString( hdr, key, def );
	}

} //class
