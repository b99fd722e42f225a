/*
 * Loads image files into ImageViews with Glide, sorts paths by filename suffix, and lists, copies
 * and deletes media files under external storage. Each listing method joins
 * Environment.getExternalStorageDirectory with a fixed subpath, calls listFiles, keeps the entries
 * that pass one of the suffix tests, and wraps each absolute path in a StatusStoryWrapper. The
 * wrapper's selected flag drives the bulk operations. deleteSelectedFiles removes selected entries
 * from disk and from the list. saveSelectedFiles copies each selected file through
 * copyFileToAppFolder into a folder named after the app_name string, then reports the count with a
 * Toast. Every method is static and the class holds no fields, so calls need no particular order.
 */
package com.velrabex.app.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.R;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class MediaFileUtils {

    /**
     * Returns without starting a request when the file is null. Otherwise it builds a bitmap
     * request that is center-cropped to the view, shows no fade, and leaves the view empty both
     * while loading and on failure. Any exception thrown while building or starting the request is
     * printed and swallowed, so the caller is never told that nothing was shown.
     */
    public static void loadImageFile(final Context context, File filePath, ImageView view){
        if(filePath==null){
            return;
        }
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide
                    .with(context).asBitmap().load(filePath);
            // A null placeholder and the null error drawable below mean the view shows no drawable
            // while loading or on failure.
            requestBuilder = requestBuilder.placeholder(null);
            requestBuilder = requestBuilder.centerCrop();
            // Passing false keeps Glide's memory cache in use, so reloading the same file can be
            // served without decoding it again.
            requestBuilder = requestBuilder.skipMemoryCache(false);
            requestBuilder = requestBuilder.dontAnimate();
            requestBuilder = requestBuilder.error((android.graphics.drawable.Drawable) null);
            requestBuilder.into(view);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadImageFile, this has no null check and shows the picture_place_holder mipmap while
     * loading and on error. The result goes through a custom target rather than straight into the
     * view, so the decoded bitmap can be reshaped before it is set.
     */
    public static void loadRoundedImageFile(final Context context, File filePath, final ImageView view){
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide
                    .with(context).asBitmap().load(filePath);
            requestBuilder = requestBuilder.placeholder(R.mipmap.picture_place_holder);
            requestBuilder = requestBuilder.skipMemoryCache(false);
            requestBuilder = requestBuilder.error(R.mipmap.picture_place_holder);
            requestBuilder = requestBuilder.centerCrop();
            // Overriding setResource intercepts the bitmap after centerCrop has fitted it to the
            // view's size, before it reaches the ImageView.
            requestBuilder.into(new BitmapImageViewTarget(view) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    // setCircular rounds the drawable to a circle sized by the bitmap's shorter
                    // side, which is why the center crop is applied first.
                    drawable.setCircular(true);
                    view.setImageDrawable(drawable);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes only the last path segment through File.getName, lowercases it, and returns true at
     * the first suffix it ends with. For example, "song.MP3" becomes "song.mp3" and matches "mp3",
     * while "notes.txt" fails all six checks and yields false. The voice-note and audio listings
     * use this test to filter their folders.
     */
    public static boolean  isAudioFile( String path ) {
        final String[] audioExt = {"m4a", "amr", ".3ga", "aac", "opus", "mp3"};
        File file = new File(path);
        for (String ext : audioExt) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same suffix test with a single entry. For example, "backup.crypt12" is accepted and
     * "backup.db" is not. Only getDatabaseFiles uses it.
     */
    public static boolean  isCryptFile( String path ) {
        final String[] cryptExt = {"crypt12"};
        File file = new File(path);
        for (String ext : cryptExt) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Lowercasing makes the match case-insensitive. For example, "photo.JPEG" fails "jpg", "png"
     * and "gif" but ends with "jpeg", so it returns true. The image, wallpaper and profile
     * listings rely on it.
     */
    public static boolean  isImageFile( String path ) {
        final String[] imageExt = { "jpg", "png", "gif","jpeg" };
        File file = new File(path);
        for (String ext : imageExt) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The only accepted suffix is "pdf", so both document listings return PDFs and nothing else.
     */
    public static boolean  isPdfFile( String path ) {
        final String[] pdfExt = { "pdf" };
        File file = new File(path);
        for (String ext : pdfExt) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts names ending in "mp4" or "3gp". The video listings and the animated-GIF listings
     * both use it, so those GIF folders yield only entries with these two suffixes.
     */
    public static boolean  isVideoFile( String path ) {
        final String[] videoExt = { "mp4", "3gp"};
        File file = new File(path);
        for (String ext : videoExt) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * File.listFiles returns null when the path is not a readable directory, and this method then
     * returns an empty list. Every other entry is kept with no suffix test except ".nomedia" in
     * any letter case, so subfolders are included too. The order is whatever listFiles produces,
     * because no sorting is done.
     */
    public static ArrayList<StatusStoryWrapper> getStatusFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/.Statuses";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(!files[i].getName().equalsIgnoreCase(".nomedia")){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;

    }

    /**
     * Lists the same app_name folder that copyFileToAppFolder writes into, which shows previously
     * saved files. Unlike the other listings it returns null rather than an empty list when the
     * folder cannot be listed, so callers must check for null. It applies no filtering, so a
     * ".nomedia" file or a subfolder is listed as well.
     */
    public static ArrayList<StatusStoryWrapper> getAppMediaFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/"+MyApplication.getAppContext().getString(R.string.app_name);
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return null;
        }else{
            for (int i=0; i<files.length; i++) {
                statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
            }
        }
        return statusFilesList;

    }

    /**
     * Scans the audio Sent subfolder and keeps the entries isAudioFile accepts. It returns an
     * empty list when the folder is missing.
     */
    public static ArrayList<StatusStoryWrapper> getSentAudioFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Audio/Sent/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isAudioFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Scans the documents Sent subfolder and keeps only names ending in "pdf".
     */
    public static ArrayList<StatusStoryWrapper> getSentDocumentFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Documents/Sent/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isPdfFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Scans the animated-GIF Sent subfolder, filtering with the video suffix test.
     */
    public static ArrayList<StatusStoryWrapper> getSentGifFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Animated Gifs/Sent/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isVideoFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Scans the images Sent subfolder and keeps entries that isImageFile accepts.
     */
    public static ArrayList<StatusStoryWrapper> getSentImageFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Images/Sent/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isImageFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Scans the video Sent subfolder and keeps "mp4" and "3gp" entries.
     */
    public static ArrayList<StatusStoryWrapper> getSentVideoFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Video/Sent/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isVideoFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }


    /**
     * Scans the voice-notes Sent subfolder using the audio suffix test.
     */
    public static ArrayList<StatusStoryWrapper> getSentVoiceNoteFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Voice Notes/Sent/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isAudioFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * listFiles is not recursive, so only the top level of the documents folder is scanned. The
     * Sent subfolder is a directory whose name does not end in "pdf", so it is dropped here, and
     * its contents come from getSentDocumentFiles instead. The other top-level listings below
     * split the same way.
     */
    public static ArrayList<StatusStoryWrapper> getDocumentFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Documents/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isPdfFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Top-level animated-GIF folder, filtered with isVideoFile like its Sent counterpart.
     */
    public static ArrayList<StatusStoryWrapper> getGifFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Animated Gifs/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isVideoFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Top-level images folder. Image files inside subfolders are not reached.
     */
    public static ArrayList<StatusStoryWrapper> getImageFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Images/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isImageFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Top-level video folder, keeping entries whose names end in "mp4" or "3gp".
     */
    public static ArrayList<StatusStoryWrapper> getVideoFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Video/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isVideoFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Top-level voice-notes folder. Any subfolders there fail the audio suffix test and are
     * skipped.
     */
    public static ArrayList<StatusStoryWrapper> getVoiceNoteFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Voice Notes/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isAudioFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Same as loadImageFile, except that it takes a path string and requests no centerCrop. With
     * no transformation set, Glide fits the bitmap according to the ImageView's scale type.
     */
    public static void loadImageFromPath(Context context, String imagePath, ImageView view){
        if(imagePath==null){
            return;
        }
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide
                    .with(context).asBitmap().load(imagePath);
            requestBuilder = requestBuilder.placeholder(null);
            requestBuilder = requestBuilder.skipMemoryCache(false);
            requestBuilder = requestBuilder.dontAnimate();
            requestBuilder = requestBuilder.error((android.graphics.drawable.Drawable) null);
            requestBuilder.into(view);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    // Copies the given file into the app's own folder on external storage; false when it fails.
    public static boolean copyFileToAppFolder(String filePath) {
        try {
            // The destination is the app_name folder directly under the external storage root, the
            // same folder getAppMediaFiles lists.
            String newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            File myDir = new File(newPath + MyApplication.getAppContext().getString(R.string.app_name) + File.separator);
            // mkdir creates only the last level, and its result is ignored. If the folder cannot
            // be made, the FileOutputStream below throws and the method returns false.
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            File sourceFile = new File(filePath);
            // The output name is the text after the last "/" of the source's absolute path. For
            // example, ".../Statuses/abc.jpg" becomes "<root>/<app_name>/abc.jpg", so copying two
            // sources with the same name replaces the first copy.
            File outputFile = new File(newPath+ MyApplication.getAppContext().getString(R.string.app_name) + File.separator+sourceFile.getAbsolutePath().substring(sourceFile.getAbsolutePath().lastIndexOf("/") + 1));
            // createNewFile returns false when the file already exists, and that result is
            // ignored. FileOutputStream then opens the file either way and truncates it.
            outputFile.createNewFile();
            FileChannel inChannel = null, outChannel = null;
            try {
                inChannel = new FileInputStream(sourceFile).getChannel();
                outChannel = new FileOutputStream(outputFile).getChannel();
                // One transferFrom call writes into the output starting at position 0, asking for
                // the source's full size in bytes.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            } finally {
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Top-level audio folder, filtered by isAudioFile. Files in its Sent subfolder come from
     * getSentAudioFiles.
     */
    public static ArrayList<StatusStoryWrapper> getAudioFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Audio/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isAudioFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * Keeps only names ending in "crypt12", and marks every wrapper as selected before adding it.
     * Passing this list straight to deleteSelectedFiles or saveSelectedFiles therefore acts on all
     * entries unless some are deselected first.
     */
    public static ArrayList<StatusStoryWrapper> getDatabaseFiles(){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Databases/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isCryptFile(files[i].getAbsolutePath())){
                    StatusStoryWrapper wrapper =new StatusStoryWrapper(files[i].getAbsolutePath().toString());
                    wrapper.setSelected(true);
                    statusFilesList.add(wrapper);
                }
            }
        }
        return statusFilesList;
    }

    public static ArrayList<StatusStoryWrapper> getWallpaperOrProfileFiles(String type){
        ArrayList<StatusStoryWrapper> statusFilesList = new ArrayList<>();
        // type is compared with "wallpaper" ignoring case. Any other value, for example "profile",
        // selects the profile-photos folder. A null type throws NullPointerException here, because
        // equalsIgnoreCase is called on it.
        String filePath = type.equalsIgnoreCase("wallpaper")? Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WallPaper/":Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Profile Photos/";
        File dir = new File(filePath);
        File files[] = dir.listFiles();
        if (files == null) {
            return statusFilesList;
        }else{
            for (int i=0; i<files.length; i++) {
                if(isImageFile(files[i].getAbsolutePath())){
                    statusFilesList.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                }
            }
        }
        return statusFilesList;
    }

    /**
     * File.delete reports failure by returning false rather than throwing, and that result is
     * discarded, so the caller cannot tell whether the file was removed. A non-empty directory is
     * not removed.
     */
    public static void deleteFile(String filePath){
        try {
            File filedel = new File(filePath);
            filedel.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the files of the selected entries and removes those entries from the caller's list
     * in place. Once an entry is removed, the later entries shift left, so i-- makes the loop
     * examine the same index again. For example, with [A selected, B selected, C], A is removed
     * and i goes back to 0. B then sits at index 0 and is removed the same way. C is not selected,
     * so the loop ends. An entry is dropped even when File.delete returns false.
     */
    public static void deleteSelectedFiles(ArrayList<StatusStoryWrapper> filesList){

        for(int i=0;i<filesList.size(); i++){
            try {
                if(filesList.get(i).isSelected()){
                    File filedel = new File(filesList.get(i).getFilePath());
                    filedel.delete();
                    filesList.remove(i);
                    i--;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * count tracks successful copies of selected entries; a failed copy is not counted.
     */
    public static void saveSelectedFiles(ArrayList<StatusStoryWrapper> filesList){
        int count=0;

        // The list and its selection flags are left unchanged, so the same entries remain selected
        // after saving. Each copy runs on the calling thread, one after another.
        for(int i=0;i<filesList.size(); i++){
            if(filesList.get(i).isSelected()){
                if (copyFileToAppFolder(filesList.get(i).getFilePath()))
                    count++;
            }
        }

        // The wording depends on how many copies succeeded. For example, three selected files with
        // one failed copy give count 2 and "Stories Saved!". When no copy succeeds, no Toast is
        // shown.
        if(count==1){
            Toast.makeText(MyApplication.getAppContext(), "Story Saved!",Toast.LENGTH_LONG).show();
        }else if(count>1){
            Toast.makeText(MyApplication.getAppContext(), "Stories Saved!",Toast.LENGTH_LONG).show();
        }
    }

}
