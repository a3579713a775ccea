package com.elsarix.extension.camerarollextended;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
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
import java.nio.file.*;
import java.util.*;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class CameraRollExtendedTest
{
	// The device's media store: the files in images, by index; only image 1 has a "_data" path.
	public static class MediaProvider extends ContentProvider
	{
		static List<File>						images			= new ArrayList<File>();

		public Cursor query( Uri uri, String[] projection, String selection, String[] args, String order )
		{
			MatrixCursor cursor = new MatrixCursor( new String[] { "_id", "_display_name", "_data" } );
			for (int i = 0; i < images.size(); i++)
			{
				if (uri.getLastPathSegment().matches( "media|" + i ))
				{
					cursor.addRow( new Object[] { i, images.get( i ).getName(), i == 1 ? images.get( i ).getPath() : null } );
				}
			}
			return cursor;
		}

		public ParcelFileDescriptor openFile( Uri uri, String mode ) throws FileNotFoundException
		{
			return ParcelFileDescriptor.open( images.get( Integer.parseInt( uri.getLastPathSegment() ) ), ParcelFileDescriptor.MODE_READ_ONLY );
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
	private static final FREObject				ORIGINAL		= FREObject.newObject( "original" );

	private Activity							_activity		= Robolectric.buildActivity( Activity.class ).setup().get();
	private FREContext							_context		= new CameraRollExtendedExtension().createContext( "" );

	// Image 0 is 4 x 2 pixels, image 1 600 x 300; both blue.
	@Before
	public void setUp() throws Exception
	{
		_context.setActivity( _activity );
		Robolectric.setupContentProvider( MediaProvider.class, "media" );
		MediaProvider.images.clear();
		for (int width : new int[] { 4, 600 })
		{
			File file = new File( _activity.getCacheDir(), width + ".png" );
			Bitmap bitmap = Bitmap.createBitmap( width, width / 2, Bitmap.Config.ARGB_8888 );
			bitmap.eraseColor( 0xff0000ff );
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, new FileOutputStream( file ) );
			MediaProvider.images.add( file );
		}
	}

	// Calls the function with the given strings, booleans and FREObjects; gives its result as text.
	private String call( String name, Object... args )
	{
		FREObject[] objects = new FREObject[ args.length ];
		for (int i = 0; i < args.length; i++)
		{
			objects[i] = args[i] instanceof String ? FREObject.newObject( (String) args[i] )
					: args[i] instanceof Boolean ? FREObject.newObject( (Boolean) args[i] ) : (FREObject) args[i];
		}
		FREObject result = HostExample.call( _context, name, objects );
		try
		{
			return result == null ? null : result.getAsString();
		}
		catch (ClassCastException e)
		{
			return "" + result.getAsBool();
		}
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
		assertEquals( type.getName(), intent.getComponent().getClassName() );
		assertEquals( useNativePicker, ((BrowseOptions) intent.getSerializableExtra( "options" )).useNativePicker );
		return Robolectric.buildActivity( type, intent ).setup().get();
	}

	@Test
	public void answersTheConstantsAndRefusesEveryKey()
	{
		assertEquals( "true 1.5 Android false", call( "isSupported" ) + " " + call( "version" ) + " " + call( "implementation" ) + " " + call( "vV2", "key" ) );
		assertFalse( ((CameraRollExtendedContext) _context).v );
	}

	@Test
	public void authorisationFollowsThePermission() throws Exception
	{
		assertEquals( "not_determined false", call( "authorisationStatus" ) + " " + call( "hasAccess" ) );
		shadowOf( _activity.getPackageManager() ).setShouldShowRequestPermissionRationale( READ_EXTERNAL_STORAGE, true );
		assertEquals( "should_explain", call( "authorisationStatus" ) );
		shadowOf( _activity.getApplication() ).grantPermissions( READ_EXTERNAL_STORAGE );
		assertEquals( "authorised true", call( "authorisationStatus" ) + " " + call( "hasAccess" ) );

		assertEquals( "true", call( "requestAccess" ) );
		Activity activity = Robolectric.buildActivity( AuthorisationActivity.class, shadowOf( _activity ).getNextStartedActivity() ).setup().get();
		String[] asked = shadowOf( activity ).getLastRequestedPermission().requestedPermissions;
		assertArrayEquals( new String[] { READ_EXTERNAL_STORAGE }, asked );
		activity.onRequestPermissionsResult( 1, asked, new int[] { -1 } );
		assertEquals( "authorisation:changed denied", event( 1 ) );
	}

	@Test
	public void loadsOneAtATimeAndDrawsTheBitmap() throws Exception
	{
		String file = Uri.fromFile( MediaProvider.images.get( 0 ) ).toString();
		assertEquals( "true", call( "loadAssetByURL", file, ORIGINAL ) );
		call( "loadAssetByURL", MEDIA + 1, "thumbnail" );
		assertTrue( event( 1 ).matches( "asset:loaded .*\"width\":4,.*\"height\":2}" ) );
		FREBitmapData bitmapData = new FREBitmapData( 4, 2 );
		assertEquals( "true", call( "getAssetBitmapData", file, bitmapData, ORIGINAL ) );
		assertEquals( 0xff0000ff, bitmapData.getBits().getInt( 7 * 4 ) );
		assertEquals( MediaProvider.images.get( 0 ).getPath(), call( "getNativePathForAsset", file, ORIGINAL ) );

		// The thumbnail waits for cleanupCacheForAsset, then comes reduced to 256 x 128.
		Thread.sleep( 100 );
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( 1, _context.getStatusEvents().size() );
		call( "cleanupCacheForAsset", file );
		assertTrue( event( 2 ).matches( "asset:loaded .*\"width\":256,.*\"height\":128}" ) );
		call( "cleanupCache" );
		assertEquals( "false", call( "getAssetBitmapData", MEDIA + 1, bitmapData, "thumbnail" ) );

		call( "cleanupCacheForAsset", file );
		call( "loadAssetByURL", MEDIA + 9, ORIGINAL );
		assertEquals( "asset:error " + MEDIA + 9, event( 3 ) );
	}

	@Test
	public void contentUrlsGiveTheirDataPathOrACopy() throws Exception
	{
		assertEquals( MediaProvider.images.get( 1 ).getPath(), call( "getNativePathForAsset", MEDIA + 1, ORIGINAL ) );
		String path = call( "getNativePathForAsset", MEDIA + 0, ORIGINAL );
		assertTrue( path.startsWith( _activity.getFilesDir() + "/" ) && !new File( path ).exists() );
		assertEquals( path, call( "getFileForAsset", MEDIA + 0, ORIGINAL ) );
		assertArrayEquals( Files.readAllBytes( MediaProvider.images.get( 0 ).toPath() ), Files.readAllBytes( Paths.get( path ) ) );
	}

	@Test
	public void pickersSendWhatIsPickedOrTheCancel() throws Exception
	{
		for (int result : new int[] { Activity.RESULT_OK, Activity.RESULT_CANCELED })
		{
			Activity browse = browse( true, BrowseForAssetActivity.class );
			Intent picker = shadowOf( browse ).getNextStartedActivityForResult().intent;
			assertEquals( Intent.ACTION_GET_CONTENT, picker.getAction() );
			shadowOf( browse ).receiveResult( picker, result, new Intent().setData( Uri.parse( MEDIA + 1 ) ) );
		}
		assertTrue( event( 1 ).matches( "browse:selected \\[\\{.*\"url\":\"content:.*1\"}]" ) );
		assertEquals( "browse:cancelled ", event( 2 ) );

		ListView list = browse( false, MultiImagePickerActivity.class ).getListView();
		assertEquals( "600.png", ((Cursor) list.getItemAtPosition( 1 )).getString( 1 ) );
		list.performItemClick( null, 1, 1 );
		list.getAdapter().getView( 2, null, list ).performClick();
		assertTrue( event( 3 ).matches( "browse:selected \\[\\{[^}]*media\\\\/1\"}]" ) );
	}
}
