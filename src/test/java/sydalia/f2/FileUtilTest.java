/*
 * Exercises FileUtil against real files and folders in the working directory: copying records
 * through a $26 stream, listing a folder by kind, cutting a path to its parent, and building
 * random strings.
 */
package sydalia.f2;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import org.junit.Test;

public class FileUtilTest
{

@Test
public void pipesCopyEveryRecordBetweenFiles() throws Exception
	{
	new File( "pipes" ).mkdir();
	$26 out = new $26( new FileOutputStream( "pipes/a.txt" ) );
	out.$213( "first" );
	out.$213( "" );
	out.$213( "last=1" );
	out.close();
	$26 copy = new $26( new FileOutputStream( "pipes/b.txt" ) );
	// A successful copy returns 0, and the empty record and the one holding '=' must come through
	// unchanged; a missing source returns -21.
	assertEquals( 0, FileUtil.pipeFromFile( "pipes/a.txt", copy ) );
	copy.close();
	assertEquals( FileUtil.readLines( "pipes/a.txt" ), FileUtil.readLines( "pipes/b.txt" ) );
	assertEquals( 3, FileUtil.readLines( "pipes/b.txt" ).size() );
	assertEquals( -21, FileUtil.pipeFromFile( "pipes/missing.txt", copy ) );
	}

@Test
public void listEntriesKeepsTheKindsAskedFor() throws Exception
	{
	new File( "list/sub" ).mkdirs();
	new FileOutputStream( "list/a.b.txt" ).close();
	// With these flags only the file comes back, named without its last extension.
	Vector files = FileUtil.listEntries( "list", false, false, true, false );
	assertEquals( 1, files.size() );
	assertEquals( "a.b", files.elementAt(0) );
	assertEquals( "sub", FileUtil.listEntries( "list", true, false, false, true ).elementAt(0) );
	// Each listFiles entry starts with the file name and a tab, and a missing folder yields an
	// empty vector rather than null.
	assertTrue( ((String)FileUtil.listFiles( "list", true ).elementAt(0)).startsWith( "a.b.txt\t" ) );
	assertEquals( 0, FileUtil.listFiles( "no-such-folder", true ).size() );
	}

@Test
public void parentDirectoryCutsTheLastName()
	{
	new File( "parent/dir" ).mkdirs();
	assertEquals( "parent", FileUtil.parentDirectory( "parent/file.txt" ) );
	// A trailing separator keeps an existing directory whole but is cut from one that does not
	// exist, and backslashes also count as separators.
	assertEquals( "parent/dir", FileUtil.parentDirectory( "parent/dir/" ) );
	assertEquals( "parent", FileUtil.parentDirectory( "parent/nodir/" ) );
	assertEquals( "parent\\a", FileUtil.parentDirectory( "parent\\a\\b.txt" ) );
	assertEquals( ".", FileUtil.parentDirectory( "file.txt" ) );
	assertNull( FileUtil.parentDirectory( "" ) );
	}

@Test
public void randomStringIsLettersAndDigits()
	{
	String s = FileUtil.randomString( 2000 );
	assertEquals( 2000, s.length() );
	assertTrue( s.matches( "[0-9A-Za-z]+" ) );
	}

}
