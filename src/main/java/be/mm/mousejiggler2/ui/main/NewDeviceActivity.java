package be.mm.mousejiggler2.ui.main;

import app.pairing.BondStateReceiver;
import app.pairing.DialogClickListener;
import app.pairing.PairingClickListener;
import app.pairing.VideoLinkListener;

import app.text.HtmlUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.faq.BlueToothGuideActivity;

import com.google.android.gms.internal.ads.AlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.SupportActionBar;
import e.ActionBarHost;

import java.util.Iterator;
import java.util.Set;

/**
 * A screen that explains to the user how to pair his/her device.
 */
public class NewDeviceActivity extends ActionBarHost {

	/**
	 * The two request codes are how onActivityResult tells the device chooser apart from the
	 * discoverable request. They must differ from each other, and from any code that should
	 * reach the base class, because codes that match neither are passed to super.
	 */
	public static final int CHOOSE_DEVICE_REQUEST_CODE = 123;
	public static final int DISCOVERABLE_REQUEST_CODE = 2;

	public Button pairWithMethodAButton;
	public Button pairWithMethodBButton;
	public Button showMethodsButton;
	public TextView titleText;
	public TextView stepOneText;
	public TextView stepTwoText;
	public TextView stepThreeText;
	public TextView deviceNameText;
	public TextView pairingText;
	public TextView stepFourText;
	public View sectionOneView;
	public View sectionTwoView;
	public View sectionThreeView;
	public View stepsContainer;
	public TextView infoText;
	public ProgressBar progressBar;

	public String phoneName;

	public FirebaseAnalytics analytics;

	public TextView linkText2;

	/**
	 * A receiver that gets notified when the bond state of a device changes.
	 */
	public final BondStateReceiver bondStateReceiver = new BondStateReceiver(
			this, 0);

	/**
	 * A receiver that gets notified when the MainActivity is destroyed.
	 */
	public final BondStateReceiver mainActivityDestroyedReceiver = new BondStateReceiver(
			this, 1);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pair_new_device2);

		getWindow()
				.addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // this
																			// windows
																			// must
																			// stay
																			// on

		// set toolbar as actionbar
		Toolbar toolbar = findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);

		// Get a ActionBar corresponding to this toolbar
		getSupportActionBar().setTitle(R.string.pair_new_device_title);
		SupportActionBar actionBar = getSupportActionBar();
		// Enable the Up button
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		progressBar = findViewById(R.id.pairNewDeviceActivityProgressBar);
		analytics = FirebaseAnalytics.getInstance(NewDeviceActivity.this);

		pairWithMethodAButton = this.findViewById(R.id.pairNewDeviceActivityUpperButton);
		pairWithMethodBButton = this.findViewById(R.id.pairNewDeviceActivityMiddleButton);
		showMethodsButton = this.findViewById(R.id.pairNewDeviceActivityLowerButton);
		titleText = this.findViewById(R.id.pairNewDeviceTitleText);
		stepOneText = this.findViewById(R.id.pairNewDeviceStepOneText);
		stepTwoText = this.findViewById(R.id.pairNewDeviceStepTwoText);
		stepThreeText = this.findViewById(R.id.pairNewDeviceStepThreeText);
		deviceNameText = this.findViewById(R.id.pairNewDeviceStepThreeDeviceNameText);
		pairingText = this.findViewById(R.id.pairNewDeviceStepThirdPairingText);
		stepFourText = this.findViewById(R.id.pairNewDeviceStepFourText);
		stepsContainer = this.findViewById(R.id.stepsContainer);
		infoText = this.findViewById(R.id.infoText);

		sectionOneView = this.findViewById(R.id.sectionOneView);
		sectionTwoView = this.findViewById(R.id.sectionTwoView);
		sectionThreeView = this.findViewById(R.id.sectionThreeView);

		
		ImageButton videoLinkA = this.findViewById(R.id.videoA);
		videoLinkA.setOnClickListener(new VideoLinkListener(this, 0));
		ImageButton videoLinkB = this.findViewById(R.id.videoB);
		videoLinkB.setOnClickListener(new VideoLinkListener(this, 1));

		linkText2 = findViewById(R.id.linkText2);
		linkText2.setMovementMethod(LinkMovementMethod.getInstance());
		linkText2.setText(HtmlUtils.fromHtml(
				getString(R.string.pairNewDeviceActivity_linkText2), 0));

		pairWithMethodAButton
				.setOnClickListener(new PairingClickListener(this, 0));
		pairWithMethodBButton.setOnClickListener(new PairingClickListener(this, 1));
		showMethodsButton.setOnClickListener(new PairingClickListener(this, 2));

		// register for bond state changed
		IntentFilter filter = new IntentFilter(
				BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		// This receiver is registered on every onCreate and unregistered in onDestroy. Keep the
		// two paired: unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		registerReceiver(bondStateReceiver, filter);

		// listen for the broadcast sent when the main activity is destroyed
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // >= Android
																		// 13
			this.registerReceiver(
					mainActivityDestroyedReceiver,
					new IntentFilter("ACTION_MAIN_ACTIVITY_DESTROYED"),
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
			// two-argument form.
			this.registerReceiver(
					mainActivityDestroyedReceiver,
					new IntentFilter("ACTION_MAIN_ACTIVITY_DESTROYED"));
		}

		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		// phoneName is the name of this phone's own adapter, not of the chosen device. It is
		// formatted into the step texts and into the already-paired message.
		this.phoneName = btAdapter.getName();

		deviceNameText.setText(this.getString(
				R.string.pairNewDeviceActivity_deviceNameText, phoneName));
		// These strings carry markup, so they go through Html.fromHtml. phoneName is substituted
		// into the string first, and then the whole result is parsed.
		pairingText.setText(Html.fromHtml(this.getString(R.string.pairNewDeviceActivity_pairingText, phoneName)));
		infoText.setText(Html.fromHtml(this.getString(R.string.pairNewDeviceActivity_infoText, phoneName))); 
		titleText.setText(Html.fromHtml(this.getString(R.string.pairNewDeviceActivity_titleText))); 

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mousejigglerv2_mainactivity_menu, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == android.R.id.home) {
			// Up behaves exactly like Back here instead of navigating to a declared parent.
			onBackPressed();
			return true;
		}
		if (item.getItemId() == R.id.menu_faq) {
			Intent guideIntent = new Intent(this,
							BlueToothGuideActivity.class);
			this.startActivity(guideIntent);
			return true;
		}		
		
		return super.onOptionsItemSelected(item);
	}

	/**
	 * This method gets called when the user choses the bluetooth device to pair
	 * with.
	 */
	@SuppressLint("MissingPermission")
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			@Nullable Intent data) {

		// Request codes that match neither constant are passed to the base class at the end.
		if (requestCode == CHOOSE_DEVICE_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
			
				// To connect we need the exact bluetooth address of a device.

				BluetoothDevice device = data
						.getParcelableExtra(CompanionDeviceManager.EXTRA_DEVICE);

				// Pairing is attempted only when the chooser returned a device.
				if (device != null) {
					BluetoothAdapter adapter = BluetoothAdapter
							.getDefaultAdapter();
					Set<BluetoothDevice> bondedDevices = adapter
							.getBondedDevices();
					// A null bonded set is logged as the same not-paired event as a device that
					// was not found in the set.
					if (bondedDevices == null) {
						analytics.logEvent(
								"pairing_with_method_A_select_n_p_device");
					} else {
						Iterator<BluetoothDevice> iterator = bondedDevices
								.iterator();

						// go over all paired devices
						boolean paired = false;
						// BluetoothDevice.equals compares hardware addresses, so a match means the
						// chosen device is already bonded to this phone.
						while (iterator.hasNext()) {
							BluetoothDevice next = iterator.next();
							if (next.equals(device)) {
								paired = true;
								break;
							}
						}
						// For an already bonded device, the progress bar is hidden and a dialog is
						// shown. Its message names this phone (phoneName) rather than the chosen
						// device.
						if (paired) {
							progressBar.setVisibility(View.GONE);
							final String name = device.getName();
							AlertDialogBuilder builder = new AlertDialogBuilder(
									NewDeviceActivity.this);
							builder.setTitle(name);
							Spanned spannedMessage = Html.fromHtml(getString(
									R.string.bluetooth_device_already_paired, phoneName));
							builder.P.message = spannedMessage;
							DialogClickListener ok = new DialogClickListener(
									this, 0);
							builder.setPositiveButton(R.string.ok, ok);
							builder.P.cancelable = false;
							builder.show();

							analytics.logEvent(
									"pairing_with_method_A_select_p_device");
						} else {
							analytics.logEvent(
									"pairing_with_method_A_select_n_p_device");
						}
					}
					// This runs whether or not the device was found in the bonded set. The outcome
					// arrives later as ACTION_BOND_STATE_CHANGED, which bondStateReceiver handles.
					device.createBond(); // this will start pairing this
					// android device with the selected device
				}

			} else {
				// no device was chosen
                progressBar.setVisibility(View.GONE);
			}
		} else if (requestCode == DISCOVERABLE_REQUEST_CODE) {
			if (resultCode > 0) {
				progressBar.setVisibility(View.VISIBLE);

				// This switches the screen to the later steps. The skip button and step one are
				// hidden, steps two to four are shown inside the steps container, and the progress
				// bar is shown.
				pairWithMethodBButton.setVisibility(View.GONE);

				stepOneText.setVisibility(View.GONE);
				stepTwoText.setVisibility(View.VISIBLE);
				stepThreeText.setVisibility(View.VISIBLE);
				deviceNameText.setVisibility(View.VISIBLE);
				pairingText.setVisibility(View.VISIBLE);
				stepFourText.setVisibility(View.VISIBLE);

				stepsContainer.setVisibility(View.VISIBLE);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Both receivers are registered unconditionally in onCreate, so both are removed here. If
		// registration ever becomes conditional, this must follow it.
		unregisterReceiver(bondStateReceiver);
		unregisterReceiver(mainActivityDestroyedReceiver);
	}

}
