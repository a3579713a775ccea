package com.elsarix.extension.camerarollextended;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.widget.ListView;

import com.adobe.fre.*;
import com.elsarix.extension.camerarollextended.activities.*;
import com.elsarix.extension.camerarollextended.controller.BrowseOptions;
import com.elsarix.extension.camerarollextended.permissions.AuthorisationActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.nio.file.Files;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class CameraRollExtendedTest
{
	// The device's media store: blue PNGs of 4 x 2 and 600 x 300, by index; only image 1 has a "_data" path.
	public static class MediaProvider extends ContentProvider
	{
		static File[]							images			= new File[ 2 ];

		public Cursor query( Uri uri, String[] projection, String selection, String[] args, String order )
		{
			MatrixCursor cursor = new MatrixCursor( new String[] { "_id", "_display_name", "_data" } );
			for (int i = 0; i < 2; i++)
			{
				if (uri.getLastPathSegment().matches( "media|" + i ))
				{
					cursor.addRow( new Object[] { i, images[i].getName(), i == 1 ? images[i].getPath() : null } );
				}
			}
			return cursor;
		}

		public ParcelFileDescriptor openFile( Uri uri, String mode ) throws FileNotFoundException
		{
			return ParcelFileDescriptor.open( images[ Integer.parseInt( uri.getLastPathSegment() ) ], ParcelFileDescriptor.MODE_READ_ONLY );
		}

		public boolean onCreate()
		{
			return true;
		}

		public String getType( Uri uri )
		{
			return null;
		}

		public Uri insert( Uri uri, ContentValues values )
		{
			return null;
		}

		public int delete( Uri uri, String selection, String[] args )
		{
			return 0;
		}

		public int update( Uri uri, ContentValues values, String selection, String[] args )
		{
			return 0;
		}
	}

	private static final String					MEDIA			= "content://media/external/images/media/";

	private Activity							_activity		= Robolectric.buildActivity( Activity.class ).setup().get();
	private FREContext							_context		= new CameraRollExtendedExtension().createContext( "" );

	@Before
	public void setUp() throws Exception
	{
		_context.setActivity( _activity );
		Robolectric.setupContentProvider( MediaProvider.class, "media" );
		for (int i = 0; i < 2; i++)
		{
			MediaProvider.images[i] = new File( getClass().getResource( "/media/" + (i == 0 ? 4 : 600) + ".png" ).toURI() );
		}
	}

	private String call( String name, Object... args )
	{
		return HostExample.call( _context, name, args );
	}

	// The count-th event's code, less its prefix, and message.
	private String event( int count ) throws Exception
	{
		String[] event = HostExample.awaitEvent( _context, count );
		return event[0].substring( 19 ) + " " + event[1];
	}

	private <T extends Activity> T browse( boolean useNativePicker, Class<T> type )
	{
		assertEquals( "true", call( "browseForAsset", useNativePicker ) );
		Intent intent = shadowOf( _activity ).getNextStartedActivity();
		BrowseOptions options = (BrowseOptions) intent.getSerializableExtra( "options" );
		assertEquals( type.getName() + useNativePicker, intent.getComponent().getClassName() + options.useNativePicker );
		return Robolectric.buildActivity( type, intent ).setup().get();
	}

	@Test
	public void answersTheConstantsAndRefusesEveryKey()
	{
		assertEquals( "true 1.5 Android false false", call( "isSupported" ) + " " + call( "version" ) + " " + call( "implementation" )
				+ " " + call( "vV2", "key" ) + " " + ((CameraRollExtendedContext) _context).v );
	}

	@Test
	public void authorisationFollowsThePermission() throws Exception
	{
		assertEquals( "not_determined false", call( "authorisationStatus" ) + " " + call( "hasAccess" ) );
		shadowOf( _activity.getPackageManager() ).setShouldShowRequestPermissionRationale( READ_EXTERNAL_STORAGE, true );
		assertEquals( "should_explain", call( "authorisationStatus" ) );
		shadowOf( _activity.getApplication() ).grantPermissions( READ_EXTERNAL_STORAGE );
		assertEquals( "authorised true true", call( "authorisationStatus" ) + " " + call( "hasAccess" ) + " " + call( "requestAccess" ) );
		Activity activity = Robolectric.buildActivity( AuthorisationActivity.class, shadowOf( _activity ).getNextStartedActivity() ).setup().get();
		activity.onRequestPermissionsResult( 1, shadowOf( activity ).getLastRequestedPermission().requestedPermissions, new int[] { -1 } );
		assertEquals( "authorisation:changed denied", event( 1 ) );
	}

	@Test
	public void loadsOneAtATimeAndDrawsTheBitmap() throws Exception
	{
		String file = Uri.fromFile( MediaProvider.images[0] ).toString();
		assertEquals( "true", call( "loadAssetByURL", file, "original" ) );
		call( "loadAssetByURL", MEDIA + 1, "thumbnail" );
		assertTrue( event( 1 ).matches( "asset:loaded .*\"width\":4,.*\"height\":2}" ) );
		FREBitmapData bitmapData = new FREBitmapData( 4, 2 );
		assertEquals( "true", call( "getAssetBitmapData", file, bitmapData, "original" ) );
		assertEquals( 0xff0000ff, bitmapData.getBits().getInt( 7 * 4 ) );
		assertEquals( MediaProvider.images[0].getPath(), call( "getNativePathForAsset", file, "original" ) );

		// The thumbnail waits for cleanupCacheForAsset, then comes reduced to 256 x 128.
		Thread.sleep( 100 );
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( 1, _context.getStatusEvents().size() );
		call( "cleanupCacheForAsset", file );
		assertTrue( event( 2 ).matches( "asset:loaded .*\"width\":256,.*\"height\":128}" ) );
		call( "cleanupCache" );
		assertEquals( "false", call( "getAssetBitmapData", MEDIA + 1, bitmapData, "thumbnail" ) );

		call( "cleanupCacheForAsset", file );
		call( "loadAssetByURL", MEDIA + 9, "original" );
		assertEquals( "asset:error " + MEDIA + 9, event( 3 ) );
	}

	@Test
	public void contentUrlsGiveTheirDataPathOrACopy() throws Exception
	{
		assertEquals( MediaProvider.images[1].getPath(), call( "getNativePathForAsset", MEDIA + 1, "original" ) );
		String path = call( "getNativePathForAsset", MEDIA + 0, "original" );
		assertTrue( path.startsWith( _activity.getFilesDir() + "/" ) && !new File( path ).exists() );
		assertEquals( path, call( "getFileForAsset", MEDIA + 0, "original" ) );
		assertArrayEquals( Files.readAllBytes( MediaProvider.images[0].toPath() ), Files.readAllBytes( new File( path ).toPath() ) );
	}

	@Test
	public void pickersSendWhatIsPicked() throws Exception
	{
		Activity browse = browse( true, BrowseForAssetActivity.class );
		Intent picker = shadowOf( browse ).getNextStartedActivityForResult().intent;
		shadowOf( browse ).receiveResult( picker, Activity.RESULT_OK, new Intent().setData( Uri.parse( MEDIA + 1 ) ) );
		assertTrue( event( 1 ).matches( "browse:selected \\[\\{.*media\\\\/1\"}]" ) );

		ListView list = browse( false, MultiImagePickerActivity.class ).getListView();
		assertEquals( "600.png", ((Cursor) list.getItemAtPosition( 1 )).getString( 1 ) );
		list.performItemClick( null, 1, 1 );
		list.getAdapter().getView( 2, null, list ).performClick();
		assertTrue( event( 2 ).matches( "browse:selected \\[\\{[^}]*media\\\\/1\"}]" ) );
	}
}
