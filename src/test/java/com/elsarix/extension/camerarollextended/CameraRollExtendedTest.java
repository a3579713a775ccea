/*
 * Drives the extension through its context's function map under Robolectric, against a fake media
 * provider seeded with two PNGs. Each test checks the functions' answers and the dispatched status
 * events. HostExample waits for those events while idling the main looper, so background loads can
 * post back.
 */
package com.elsarix.extension.camerarollextended;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.adobe.fre.*;
import com.elsarix.extension.camerarollextended.activities.*;
import com.elsarix.extension.camerarollextended.controller.BrowseOptions;
import com.elsarix.extension.camerarollextended.permissions.AuthorisationActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.*;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class CameraRollExtendedTest
{
	private static final String					MEDIA			= "content://media/external/images/media/";

	private Activity							_activity		= Robolectric.buildActivity( Activity.class ).setup().get();
	private FREContext							_context		= new CameraRollExtendedExtension().createContext( "" );

	// Robolectric's media store holds image 1, a 4 x 2 blue PNG, and image 2, one of 600 x 300.
	@Before
	public void setUp() throws Exception
	{
		_context.setActivity( _activity );
		// Registered under the "media" authority, so every MEDIA URL below resolves through it.
		Robolectric.setupContentProvider( FakeMediaProvider.class, "media" );
		for (String name : new String[] { "4.png", "600.png" })
		{
			ContentValues values = new ContentValues();
			values.put( "_display_name", name );
			values.put( "mime_type", "image/png" );
			Uri uri = _activity.getContentResolver().insert( Uri.parse( MEDIA ), values );
			try (OutputStream out = _activity.getContentResolver().openOutputStream( uri ))
			{
				// Each row's file gets the bytes of the test resource with the same name, which is
				// why image 2 is 1096 bytes long.
				getClass().getResourceAsStream( "/media/" + name ).transferTo( out );
			}
		}
	}

	private String call( String name, Object... args )
	{
		return HostExample.call( _context, name, args );
	}

	private String event( int count ) throws Exception
	{
		String[] event = HostExample.awaitEvent( _context, count );
		// Drops the 19-character "camerarollextended:" prefix, so a load reads "asset:loaded"
		// followed by the JSON message.
		return event[0].substring( 19 ) + " " + event[1];
	}

	/**
	 * Checks that browseForAsset starts an intent naming the expected activity, with BrowseOptions
	 * holding the same flag, then builds that activity from the intent.
	 */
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
		// The key check answers false and leaves the context's v flag false.
		assertEquals( "true 1.5 Android false false", call( "isSupported" ) + " " + call( "version" ) + " " + call( "implementation" )
				+ " " + call( "vV2", "key" ) + " " + ((CameraRollExtendedContext) _context).v );
	}

	@Test
	public void authorisationFollowsThePermission() throws Exception
	{
		// With no grant and no rationale the status is not_determined; once the rationale is shown
		// it is should_explain.
		assertEquals( "not_determined false", call( "authorisationStatus" ) + " " + call( "hasAccess" ) );
		shadowOf( _activity.getPackageManager() ).setShouldShowRequestPermissionRationale( READ_EXTERNAL_STORAGE, true );
		assertEquals( "should_explain", call( "authorisationStatus" ) );
		shadowOf( _activity.getApplication() ).grantPermissions( READ_EXTERNAL_STORAGE );
		// Even after the grant, requestAccess answers true and starts AuthorisationActivity.
		assertEquals( "authorised true true", call( "authorisationStatus" ) + " " + call( "hasAccess" ) + " " + call( "requestAccess" ) );
		Activity activity = Robolectric.buildActivity( AuthorisationActivity.class, shadowOf( _activity ).getNextStartedActivity() ).setup().get();
		// A single -1, PERMISSION_DENIED, must give the denied event.
		activity.onRequestPermissionsResult( 1, shadowOf( activity ).getLastRequestedPermission().requestedPermissions, new int[] { -1 } );
		assertEquals( "authorisation:changed denied", event( 1 ) );
	}

	@Test
	public void loadsOneAtATimeAndDrawsTheBitmap() throws Exception
	{
		File image = new File( getClass().getResource( "/media/4.png" ).toURI() );
		String file = Uri.fromFile( image ).toString();
		// A file URL loads at once; the media thumbnail asked for right after must wait.
		assertEquals( "true", call( "loadAssetByURL", file, "original" ) );
		call( "loadAssetByURL", MEDIA + 2, "thumbnail" );
		assertTrue( event( 1 ).matches( "asset:loaded .*\"width\":4,.*\"height\":2}" ) );
		FREBitmapData bitmapData = new FREBitmapData( 4, 2 );
		assertEquals( "true", call( "getAssetBitmapData", file, bitmapData, "original" ) );
		// Int 7, at byte offset 28, is the last pixel of the 4 x 2 image, read as opaque blue
		// ARGB.
		assertEquals( 0xff0000ff, bitmapData.getBits().getInt( 7 * 4 ) );
		assertEquals( image.getPath(), call( "getNativePathForAsset", file, "original" ) );

		// The thumbnail waits for cleanupCacheForAsset, then comes reduced to 256 x 128.
		Thread.sleep( 100 );
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( 1, _context.getStatusEvents().size() );
		call( "cleanupCacheForAsset", file );
		assertTrue( event( 2 ).matches( "asset:loaded .*\"width\":256,.*\"height\":128}" ) );
		call( "cleanupCache" );
		// cleanupCache dropped the thumbnail's bitmap, so drawing answers false.
		assertEquals( "false", call( "getAssetBitmapData", MEDIA + 2, bitmapData, "thumbnail" ) );

		call( "cleanupCacheForAsset", file );
		// Image 9 was never inserted, so the error event carries the URL itself.
		call( "loadAssetByURL", MEDIA + 9, "original" );
		assertEquals( "asset:error " + MEDIA + 9, event( 3 ) );
	}

	@Test
	public void mediaStoreUrlsGiveTheirDataPath()
	{
		String path = call( "getNativePathForAsset", MEDIA + 2, "original" );
		assertEquals( 1096, new File( path ).length() );
		// The same path comes back for image 2, and an empty string for the missing image 9.
		assertEquals( path + " ", call( "getFileForAsset", MEDIA + 2, "original" ) + " " + call( "getFileForAsset", MEDIA + 9, "original" ) );
	}

	@Test
	public void pickersSendWhatIsPickedOrTheCancel() throws Exception
	{
		// An OK result with image 1's URL, then a cancel that also carries a Uri, so only the
		// result code decides which event is sent.
		for (int result : new int[] { Activity.RESULT_OK, Activity.RESULT_CANCELED })
		{
			Activity browse = browse( true, BrowseForAssetActivity.class );
			Intent picker = shadowOf( browse ).getNextStartedActivityForResult().intent;
			shadowOf( browse ).receiveResult( picker, result, new Intent().setData( Uri.parse( MEDIA + 1 ) ) );
		}
		// Android's org.json writes / as \/, hence the escaped slash in the pattern.
		assertTrue( event( 1 ).matches( "browse:selected \\[\\{.*media\\\\/1\"}]" ) );
		assertEquals( "browse:cancelled ", event( 2 ) );

		ListView list = browse( false, MultiImagePickerActivity.class ).getListView();
		// Position 1 is the second row, 600.png, whose _id is 2.
		Cursor item = (Cursor) list.getItemAtPosition( 1 );
		assertEquals( "600.png", item.getString( item.getColumnIndex( "_display_name" ) ) );
		// Ticks position 1, then clicks the footer at position 2, the Done button; only image 2
		// may come back.
		list.performItemClick( null, 1, 1 );
		list.getAdapter().getView( 2, null, list ).performClick();
		assertTrue( event( 3 ).matches( "browse:selected \\[\\{[^}]*media\\\\/2\"}]" ) );
	}
}
