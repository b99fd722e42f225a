/*
 * Lists the files in an app media folder on external storage, groups them by formatted
 * modification date, and shows the groups in a RecyclerView with select, share and delete actions.
 * onCreate sets the folder path and then loads directly before Android M or asks for write storage
 * permission through Dexter first; a full grant leads to loadMediaInBackground. That call replaces
 * mediaGroups and runs LoadMediaTask, which fills the list on a worker thread and builds a new
 * MediaAdapter on the UI thread. Selection state lives in the MediaGroup and MediaItem flags plus
 * selectionMode; long-click and the popup menu set it, and back or delete clear it.
 * RemoteConfig.appInForeground is cleared before handing off to another app and set again in
 * onResume.
 */
package com.velrabex.app;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import com.velrabex.app.config.RemoteConfig;
import b3.SelectionListener;
import e6.FileDateComparator;
import f3.MediaFile;
import f3.MediaGroup;
import f3.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v4.ListUtils;

import y2.MediaAdapter;

public final class SavedMediaActivity extends BaseActivity implements SelectionListener {
	/**
	 * Null until the first load finds at least one group; enableSelectMode, selectAllFiles and
	 * deleteSelectedFiles check it before use.
	 */
	private MediaAdapter adapter;
	@BindView(R.id.ad_view_container)
	public FrameLayout adViewContainer;

	@BindView(R.id.backbtn)
	public ImageButton backbtn;

	@BindView(R.id.buttonlayout)
	public LinearLayout buttonlayout;

	@BindView(R.id.coordinatorlayout)
	public CoordinatorLayout coordinatorlayout;

	/**
	 * Empty until onCreate builds it, so a load must not start before onCreate sets it.
	 */
	private String folderPath = "";

	@BindView(R.id.nostories)
	public ImageView nostories;

	@BindView(R.id.optionbtn)
	public ImageButton optionbtn;

	@BindView(R.id.progressbar)
	public ProgressBar progressbar;

	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;

	@BindView(R.id.saveordeletebtn)
	public ImageButton saveordeletebtn;

	@BindView(R.id.sharebtn)
	public ImageButton sharebtn;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	/**
	 * Replaced by a new empty list on each loadMediaInBackground and filled by the background
	 * task; the adapter receives this same list reference.
	 */
	private List<MediaGroup> mediaGroups;
	/**
	 * True while taps toggle item selection instead of opening a file.
	 */
	private boolean selectionMode;

	/**
	 * Holds the paths of the tapped group in item order, so the viewer's position extra indexes
	 * the same file.
	 */
	private List<StatusStoryWrapper> storyWrappers = new ArrayList<>();

	/**
	 * Choosing Yes deletes first, then calls onBackPressed; by then selectionMode is false, so
	 * back only hides the visible button bar and does not leave the screen.
	 */
	private final void showDeleteConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.app_name));
		builder.setMessage(R.string.delete_anything);
		builder.setPositiveButton(R.string.yes, (dialog, id) -> {
			this.deleteSelectedFiles();
			this.onBackPressed();
		});
		builder.setNegativeButton(R.string.no, (dialog, id) -> {
		});
		final Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Shown after a permanent denial; Enable opens this app's system details page, where the user
	 * can grant the permission by hand.
	 */
	private final void showPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getResources().getString(R.string.app_name));
		builder.setMessage(this.getResources().getString(R.string.permission_msg));
		builder.setPositiveButton(R.string.enable, (dialog, which) -> {
			Intent intent = new Intent();
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			Uri uri = Uri.fromParts("package", this.getPackageName(), null);
			intent.setData(uri);
			this.startActivity(intent);
		});
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * The URIs are collected before onBackPressed because onBackPressed clears every selection
	 * flag; reversing the order would share an empty list.
	 */
	private final void shareSelectedMedia() {
		RemoteConfig.appInForeground = false;
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		String shareText = getString(R.string.share_text_with_link);
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		shareIntent.setType("*/*");
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, collectSelectedUris());
		onBackPressed();
		startActivity(shareIntent);
	}

	public static final void showPermissionDialogFor(SavedMediaActivity activity) {
		activity.showPermissionDialog();
	}

	/**
	 * A rationale request simply continues the prompt. A partial or temporary denial does nothing,
	 * so the list stays unloaded until a later request.
	 */
	private final void requestStoragePermission() {
		MultiplePermissionsListener listener = new MultiplePermissionsListener() {
			@Override
			public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
				token.continuePermissionRequest();
			}

			@Override
			public void onPermissionsChecked(MultiplePermissionsReport report) {
				if (report.areAllPermissionsGranted()) {
					loadMediaInBackground();
				} else if (report.isAnyPermissionPermanentlyDenied()) {
					showPermissionDialogFor(SavedMediaActivity.this);
				}
			}
		};
		Dexter.withActivity(this).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
				.withListener(listener).withErrorListener(error -> this.onPermissionError(error)).check();
	}

	private static final void onPermissionError(DexterError error) {
		error.name();
	}

	/**
	 * Walks groups and items in list order. For example, with groups of 3 and 2 items where item 0
	 * of the first and item 1 of the second are selected, it returns two URIs in that order. From
	 * Android N on it uses a FileProvider content URI; earlier versions use a file URI.
	 */
	private final ArrayList<Uri> collectSelectedUris() {
		ArrayList<Uri> uriList = new ArrayList<>();
		for (int i = 0, j = this.mediaGroups.size(); i < j; i++) {
			for (int k = 0, l = this.mediaGroups.get(i).getItems().size(); k < l; ++k) {
				if (this.mediaGroups.get(i).getItems().get(k).isSelected()) {
					File file = new File(this.mediaGroups.get(i).getItems().get(k).getPath());
					Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
							? FileProvider.getUriForFile(this,
							"com.velrabex.app.provider", file)
							: Uri.fromFile(file);
					uriList.add(uri);
				}
			}
		}
		return uriList;
	}

	private static final void onOptionsClicked(SavedMediaActivity activity, View view) {
		activity.showOptionsMenu();
	}

	/**
	 * Returns true so the popup treats the click as consumed.
	 */
	private static final boolean onPopupItemSelected(SavedMediaActivity activity, MenuItem menuItem) {
		activity.onMenuItemSelected(menuItem);
		return true;
	}

	/**
	 * Flips the group flag and forces every item to the new value. A group whose flag is false but
	 * has some items selected ends with all items selected. Tapping single items never updates the
	 * group flag, so the two can disagree.
	 */
	@Override
	public void toggleGroupSelection(int groupPosition) {
		if (!this.mediaGroups.get(groupPosition).isSelected()) {
			this.mediaGroups.get(groupPosition).setSelected(true);
			for (int i = 0, j = this.mediaGroups.get(groupPosition).getItems().size(); i < j; ++i) {
				this.mediaGroups.get(groupPosition).getItems().get(i).setSelected(true);
			}
		} else {
			this.mediaGroups.get(groupPosition).setSelected(false);
			for (int i = 0, j = this.mediaGroups.get(groupPosition).getItems().size(); i < j; ++i) {
				this.mediaGroups.get(groupPosition).getItems().get(i).setSelected(false);
			}
		}

		this.adapter.notifyDataSetChanged();
	}

	/**
	 * In selection mode a tap only flips that item's flag. Otherwise the whole group's paths are
	 * published to the shared story list before opening a viewer.
	 */
	@Override
	public void onItemClick(int groupPosition, int position) {
		if (this.selectionMode) {
			this.mediaGroups.get(groupPosition).getItems().get(position).setSelected(!this.mediaGroups.get(groupPosition).getItems().get(position).isSelected());
			this.adapter.notifyDataSetChanged();
		} else {
			this.storyWrappers = new ArrayList<>();

			for (MediaItem item : this.mediaGroups.get(groupPosition).getItems()) {
				this.storyWrappers.add(new StatusStoryWrapper(item.getPath()));
			}
			// The shared list is replaced, not appended to, so stories from an earlier group
			// cannot shift the position passed to the viewer.
			MyApplication.helper.setStories(new ArrayList<>());
			MyApplication.helper.getStories().addAll(this.storyWrappers);

			// The image check runs first, so a name matching both image and video extensions opens
			// in image mode; neither match falls through to an external ACTION_VIEW.
			if (isImageFile(this.mediaGroups.get(groupPosition).getItems().get(position).getPath())) {
				this.startActivityForResult((new Intent(this, GalleryFullScreenActivity.class))
						.putExtra("title", "Images")
						.putExtra("position", position)
						.putExtra("type", 1), 101);

			} else {
				if (isVideoFile(this.mediaGroups.get(groupPosition).getItems().get(position).getPath())) {
					this.startActivityForResult((new Intent(this, GalleryFullScreenActivity.class))
							.putExtra("title", "Videos")
							.putExtra("position", position)
							.putExtra("type", 2), 101);
				} else {
					File file = new File(this.mediaGroups.get(groupPosition).getItems().get(position).getPath());
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// From Android N a content URI with a read grant is needed; older versions
					// pass a plain file URI.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						Uri uri = FileProvider.getUriForFile(this,
								"com.velrabex.app.provider", file);
						intent.setDataAndType(uri, MyApplication.helper.getMimeType(file.getAbsolutePath()));

						try {
							this.startActivity(intent);
							// The flag is cleared only after startActivity returns without
							// throwing.
							RemoteConfig.appInForeground = false;
						} catch (Exception e) {
							// Reached when no installed app can handle the URI and MIME type.
							Toast.makeText(this, "No intent found", Toast.LENGTH_SHORT).show();

						}
					} else {
						Uri uri = Uri.fromFile(file);
						intent.setDataAndType(uri, MyApplication.helper.getMimeType(file.getAbsolutePath()));

						try {
							this.startActivity(intent);
							RemoteConfig.appInForeground = false;
						} catch (Exception e) {
							Toast.makeText(this, "No intent found", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}
	}

	/**
	 * showView is only called when the bar is hidden.
	 */
	public final void showButtonLayout() {
		if (this.buttonlayout.getVisibility() != View.VISIBLE) {
			MyApplication.helper.showView(this.buttonlayout);
		}

	}

	/**
	 * Enters selection mode with the pressed item already selected and shows the button bar.
	 */
	@Override
	public void onItemLongClick(int groupPosition, int position) {
		this.selectionMode = true;
		this.mediaGroups.get(groupPosition).getItems().get(position).setSelected(true);
		this.adapter.setSelectionMode(true);
		this.adapter.notifyDataSetChanged();
		this.showButtonLayout();
	}

	/**
	 * Does nothing unless in selection mode. Only item flags decide what is deleted; the boolean
	 * result of each delete is ignored, and the reload rebuilds the list from disk, so files that
	 * failed to delete reappear.
	 */
	public final void deleteSelectedFiles() {
		if (this.selectionMode) {
			this.selectionMode = false;
			if (this.adapter != null) {
				if (this.mediaGroups.size() > 0) {
					for (int i = 0, j = this.mediaGroups.size(); i < j; ++i) {
						for (int k = 0, itemCount = this.mediaGroups.get(i).getItems().size(); k < itemCount; ++k) {
							if (this.mediaGroups.get(i).getItems().get(k).isSelected()) {
								new File(this.mediaGroups.get(i).getItems().get(k).getPath()).delete();
							}
						}
					}

					this.adapter.setSelectionMode(false);
					this.adapter.notifyDataSetChanged();
				}
			}

			// Runs even when the adapter is null or there are no groups.
			this.loadMediaInBackground();
		}

	}

	/**
	 * Turns on selection without selecting anything; if no adapter exists yet only the flag
	 * changes.
	 */
	public final void enableSelectMode() {
		try {
			this.selectionMode = true;
			if (this.adapter != null) {
				this.adapter.setSelectionMode(true);
				this.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets both group and item flags, so a later toggleGroupSelection on any group deselects it.
	 */
	public final void selectAllFiles() {
		try {
			this.selectionMode = true;
			if (this.adapter != null) {
				this.adapter.setSelectionMode(true);
				for (int i = 0, j = this.mediaGroups.size(); i < j; ++i) {
					this.mediaGroups.get(i).setSelected(true);
					for (int k = 0, itemCount = this.mediaGroups.get(i).getItems().size(); k < itemCount; ++k) {
						this.mediaGroups.get(i).getItems().get(k).setSelected(true);
					}
				}

				this.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final MediaAdapter getAdapter() {
		return this.adapter;
	}

	/**
	 * Runs on the worker thread and appends to mediaGroups, so the caller must supply a fresh list
	 * first. listFiles returns null for a missing or unreadable folder, leaving no groups and the
	 * empty placeholder. Directories and .nomedia are skipped. Dates are collected in first-seen
	 * order of the sorted files, which sets the group order.
	 */
	public final void loadMediaFromPath(String filepath) {
		File file = new File(filepath);
		File[] listFile = file.listFiles();
		if (listFile != null) {
			Arrays.sort(listFile, FileDateComparator.INSTANCE);
			List<String> dates = new ArrayList<>();
			List<MediaFile> arrayList = new ArrayList<>();

			for (File imageFile : listFile) {
				if (!imageFile.isDirectory() && !imageFile.getName().equalsIgnoreCase(".nomedia")) {
					MyApplication.AppHelper helper = MyApplication.helper;
					if (!ListUtils.contains(dates, helper.formatDate(imageFile.lastModified()))) {
						dates.add(helper.formatDate(imageFile.lastModified()));
					}

					MediaFile mediaFile = new MediaFile();
					mediaFile.setPath(imageFile.getAbsolutePath());
					mediaFile.setName(imageFile.getName());
					mediaFile.setSize(imageFile.length());
					mediaFile.setDate(imageFile.lastModified());
					arrayList.add(mediaFile);
				}
			}

			// one group per date; files already placed in a group are taken out of the list
			for (String date : dates) {
				MediaGroup mediaGroup = new MediaGroup();
				mediaGroup.setDate(date);
				List<MediaItem> items = new ArrayList<>();
				// Sizes are summed as a double of byte counts from File.length.
				double totalSize = 0.0D;

				// Removing a match and stepping j back keeps the next file from being skipped.
				// With [a(d1), b(d1), c(d2)], date d1 removes a at 0, j returns to 0, removes b,
				// then keeps c; d2 then takes c. Each file lands in one group, and later dates
				// scan fewer files.
				for (int j = 0; j < arrayList.size(); ++j) {
					if (date.equalsIgnoreCase(MyApplication.helper.formatDate(arrayList.get(j).getDate()))) {
						MediaItem mediaItem = new MediaItem();
						mediaItem.setPath(arrayList.get(j).getPath());
						mediaItem.setName(arrayList.get(j).getName());
						items.add(mediaItem);
						totalSize += arrayList.get(j).getSize();
						arrayList.remove(j);
						--j;
					}
				}

				mediaGroup.setTotalSize(totalSize);
				mediaGroup.setItems(items);
				this.mediaGroups.add(mediaGroup);
			}
		}
	}

	/**
	 * Reloads only when RemoteConfig.refreshNeeded is set; it is reset first so a single request
	 * triggers a single reload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RemoteConfig.refreshNeeded) {
			RemoteConfig.refreshNeeded = false;
			// Before Android M storage permission is granted at install, so the load starts
			// without a runtime request.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
				this.loadMediaInBackground();

			else
				this.requestStoragePermission();
		}
	}

	/**
	 * While the button bar is visible, back clears all selection flags and hides the bar instead
	 * of leaving. Only with the bar hidden are the ads destroyed and the screen closed.
	 */
	@Override
	public void onBackPressed() {
		if (buttonlayout.getVisibility() == View.VISIBLE) {
			try {
				if (selectionMode) {
					selectionMode = false;
					if (adapter != null) {
						if (mediaGroups.size() > 0) {
							for (int i = 0, groupCount = mediaGroups.size(); i < groupCount; ++i) {
								mediaGroups.get(i).setSelected(false);
								for (int k = 0, itemCount = mediaGroups.get(i).getItems().size(); k < itemCount; ++k) {
									mediaGroups.get(i).getItems().get(k).setSelected(false);
								}
							}

							adapter.setSelectionMode(false);
							adapter.notifyDataSetChanged();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			MyApplication.helper.hideView(buttonlayout);
		} else {
			this.destroyAds();
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_savedmedia);
		ButterKnife.bind(this);
		// The bar starts hidden; long-click or the popup menu shows it.
		MyApplication.helper.hideView(this.buttonlayout);
		saveordeletebtn.setImageResource(R.mipmap.delete_video_round_button_whiteborder);

		// The banner is created and loaded only when the remote setting equals this literal,
		// ignoring case; otherwise its container is removed from layout.
		String adSetting = RemoteConfig.getString("adlibsaba", "fefggbr");
		if (adSetting.equalsIgnoreCase("fefggbr")) {
			this.setAdView(new AdView(this));
			this.getAdView().setAdUnitId(this.getString(R.string.adaptive_banner_ad_unit_id));
			this.adViewContainer.addView(this.getAdView());
			this.loadBannerAd();
		} else {
			this.adViewContainer.setVisibility(View.GONE);
		}

		// Builds external storage root, then Android/media, package name and app name, ending with
		// a slash.
		this.folderPath = Environment.getExternalStorageDirectory().toString() + "/Android/media/" + this.getPackageName() + "/" + this.getString(R.string.app_name) + "/";
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			this.loadMediaInBackground();
		} else {
			this.requestStoragePermission();
		}

		this.optionbtn.setOnClickListener((view) -> {
			this.onOptionsClicked(this, view);
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.menu_story, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores the flag that share and the external viewer clear before leaving.
		RemoteConfig.appInForeground = true;
	}

	@OnClick({R.id.sharebtn, R.id.saveordeletebtn, R.id.backbtn})
	public final void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.sharebtn:
				this.shareSelectedMedia();
				break;
			case R.id.saveordeletebtn:
				this.showDeleteConfirm();
				break;
			case R.id.backbtn:
				this.onBackPressed();
		}

	}

	/**
	 * A new list is needed because loadMediaFromPath appends. The old adapter keeps the previous
	 * list until onPostExecute installs a new adapter. The string argument is not read by the
	 * task.
	 */
	public final void loadMediaInBackground() {
		this.mediaGroups = new ArrayList<>();
		(new SavedMediaActivity.LoadMediaTask()).execute(new String[]{""});
	}

	public final String getFolderPath() {
		return this.folderPath;
	}

	public final List<MediaGroup> getMediaGroups() {
		return this.mediaGroups;
	}

	/**
	 * Matches the extension anywhere in the lower-cased name, not only as a suffix. "Photo.JPG"
	 * counts, and so would "jpgnotes.txt".
	 */
	public final boolean isImageFile(String filePath) {
		String[] extensions = new String[]{"jpg", "png", "gif", "jpeg"};
		File file = new File(filePath);

		for (String extension : extensions) {
			if (file.getName().toLowerCase().contains(extension)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same substring rule as isImageFile, so "clip.MP4" matches and any name containing "3gp"
	 * counts.
	 */
	public final boolean isVideoFile(String filePath) {
		String[] extensions = new String[]{"mp4", "3gp"};
		File file = new File(filePath);

		for (String extension : extensions) {
			if (file.getName().toLowerCase().contains(extension)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Both actions show the button bar when it is GONE or INVISIBLE. The result is always true, so
	 * the event counts as handled.
	 */
	public final boolean onMenuItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_select:
				this.enableSelectMode();
				if (this.buttonlayout.getVisibility() == View.GONE || this.buttonlayout.getVisibility() == View.INVISIBLE) {
					MyApplication.helper.showView(this.buttonlayout);
				}
				break;
			case R.id.action_selectall:
				this.selectAllFiles();
				if (this.buttonlayout.getVisibility() == View.GONE || this.buttonlayout.getVisibility() == View.INVISIBLE) {
					MyApplication.helper.showView(this.buttonlayout);
				}
		}

		return true;
	}

	public final void setAdapter(MediaAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Inflates the same menu resource as the toolbar menu, anchors it to the options button and
	 * routes clicks through onPopupItemSelected to onMenuItemSelected.
	 */
	public final void showOptionsMenu() {
		PopupMenu popup = new PopupMenu(this, this.optionbtn);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.menu_story, popup.getMenu());
		popup.setOnMenuItemClickListener((item) -> {
			return this.onPopupItemSelected(this, item);
		});
		popup.show();
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground, which does the
	 * file scan on a worker thread.
	 */
	private final class LoadMediaTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... strings) {
			loadMediaFromPath(getFolderPath());
			return null;
		}


		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				progressbar.setVisibility(View.GONE);

				// With no groups the placeholder replaces the list. Otherwise a new layout manager
				// and adapter are installed on each load; the items are new objects, so earlier
				// selections are gone.
				if (getMediaGroups().size() == 0) {
					nostories.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				} else {
					nostories.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
					recyclerView.setLayoutManager(new LinearLayoutManager(SavedMediaActivity.this));
					SavedMediaActivity activity = SavedMediaActivity.this;
					String title = activity.getResources().getString(R.string.videos);
					activity.setAdapter(new MediaAdapter(activity, activity.getMediaGroups(), activity, title));

					recyclerView.setAdapter(getAdapter());
				}
			} catch (Exception e) {
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Hides the list while loading so the stale groups are not shown.
			progressbar.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}
}
