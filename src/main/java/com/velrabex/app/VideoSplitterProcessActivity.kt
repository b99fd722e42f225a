/*
 * Runs the split of the video picked through MediaPicker on a background thread and reports the
 * outcome on the UI thread. split rejects files whose top-level boxes overrun the file (boxesFit),
 * reads the movie with mp4parser and asks cutTimes for the boundaries in seconds. For each
 * neighbouring pair of boundaries it crops every track from the first sample at one cut to the
 * first sample at the next. sampleTimes turns a track's sample durations into start times, and
 * firstSampleAt maps a time to a sample index.
 */
package com.velrabex.app

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import com.coremedia.iso.boxes.Container
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import databinding.VideoSplitterProcessBinding
import media.MediaPicker
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Splits the picked video, in order, into parts of at most 30 seconds (a status's length), saved
 * under <external storage>/Android/media/<package>/<app name>/SavedVideo/. Each cut is made on a
 * key frame where one falls within the 30 seconds, so every part starts with a whole picture.
 */
class VideoSplitterProcessActivity : BaseActivity() {

    lateinit var binding: VideoSplitterProcessBinding

    /** The parts written, once the split has ended; null while it runs. */
    @Volatile
    var savedParts: List<File>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoSplitterProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { onBackPressed() }
        val source = MediaPicker.holder.get().uri
        val folder = File(
            Environment.getExternalStorageDirectory().toString() + "/Android/media/" + packageName + "/" +
                getString(R.string.app_name) + "/SavedVideo/"
        )
        binding.progressText.text = getString(R.string.splitting)
        // Parsing and writing stay off the UI thread. Any exception, a null picked Uri included,
        // ends as an empty list, which is shown as failure. cutTimes always yields at least two
        // cuts, so a split that returns has written at least one part.
        Thread {
            val parts = try {
                split(source!!, folder)
            } catch (e: Exception) {
                emptyList()
            }
            runOnUiThread {
                binding.progressText.text = if (parts.isEmpty()) getString(R.string.split_failed)
                else resources.getQuantityString(R.plurals.parts_saved, parts.size, parts.size)
                savedParts = parts
            }
        }.start()
    }

    private fun split(source: Uri, folder: File): List<File> {
        val written = ArrayList<File>()
        contentResolver.openFileDescriptor(source, "r")!!.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).channel.use { channel ->
                check(boxesFit(channel)) { "not an MP4 video" }
                val movie = MovieCreator.build(FileDataSourceImpl(channel))
                val cuts = cutTimes(movie)
                // One stamp per run, so all parts share it and differ only in the three-digit
                // number, e.g. _001, _002.
                val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                folder.mkdirs()
                try {
                    for (part in 0 until cuts.size - 1) {
                        val piece = Movie()
                        for (track in movie.tracks) {
                            val times = sampleTimes(track)
                            piece.addTrack(CroppedTrack(track, firstSampleAt(times, cuts[part]), firstSampleAt(times, cuts[part + 1])))
                        }
                        val file = File(folder, "split_${stamp}_%03d.mp4".format(part + 1))
                        // Added before writing, so a failure during this write also deletes the
                        // half-written file in the catch below.
                        written.add(file)
                        val container: Container = DefaultMp4Builder().build(piece)
                        FileOutputStream(file).channel.use { container.writeContainer(it) }
                        // Percent of parts done, e.g. 3 parts give 33, 66, 100.
                        runOnUiThread { binding.progressBar.progress = (part + 1) * 100 / (cuts.size - 1) }
                    }
                } catch (e: Exception) {
                    written.forEach { it.delete() }
                    throw e
                }
            }
        }
        return written
    }

    /**
     * Whether each top-level box claims no more bytes than the file holds. The parser allocates a
     * box's claimed size and reads until it is full, so a box past the end would never finish.
     */
    private fun boxesFit(channel: FileChannel): Boolean {
        var position = 0L
        while (position < channel.size()) {
            val header = ByteBuffer.allocate(16)
            channel.read(header, position)
            if (header.position() < 8) return false
            // Sizes are big-endian. 0 means the box runs to the end of the file, and 1 means a
            // 64-bit size follows in bytes 8 to 15. A read of fewer than 8 bytes rejects the file.
            val size = when (val claimed = header.getInt(0).toLong() and 0xFFFFFFFFL) {
                0L -> channel.size() - position
                1L -> if (header.position() < 16) return false else header.getLong(8)
                else -> claimed
            }
            // Sizes under 8 would never move position forward, and a 64-bit size that reads as
            // negative lands here too. E.g. in a 1000-byte file, a box at 24 claiming 2000 bytes
            // fails.
            if (size < 8 || size > channel.size() - position) return false
            position += size
        }
        return true
    }

    /** The times, in seconds, at which the parts begin, then the end of the video. */
    private fun cutTimes(movie: Movie): List<Double> {
        // The first track with key frames. If none has any, every sample of the first track counts
        // as a key frame.
        val reference = movie.tracks.firstOrNull { (it.syncSamples?.size ?: 0) > 0 } ?: movie.tracks[0]
        val referenceTimes = sampleTimes(reference)
        // Sync sample numbers start at 1, hence the minus one to index the start times.
        val keyFrames = reference.syncSamples?.map { referenceTimes[(it - 1).toInt()] } ?: referenceTimes.toList()
        val end = movie.tracks.maxOf { it.duration.toDouble() / it.trackMetaData.timescale }
        val cuts = arrayListOf(0.0)
        // E.g. a 75 s video with key frames at 0, 25 and 50: limit 30 picks 25, limit 55 picks 50,
        // and 25 s remain, so the cuts are 0, 25, 50, 75. With no key frame after the last cut and
        // within the limit, the cut falls at the limit itself.
        while (end - cuts.last() > PART_SECONDS + EPSILON) {
            val limit = cuts.last() + PART_SECONDS
            cuts.add(keyFrames.lastOrNull { it > cuts.last() + EPSILON && it <= limit + EPSILON } ?: limit)
        }
        cuts.add(end)
        return cuts
    }

    private fun sampleTimes(track: Track): DoubleArray {
        val durations = track.sampleDurations
        val times = DoubleArray(durations.size)
        var elapsed = 0L
        for (i in durations.indices) {
            // E.g. timescale 1000 and durations 40, 40, 40 give starts 0, 0.04, 0.08.
            times[i] = elapsed.toDouble() / track.trackMetaData.timescale
            elapsed += durations[i]
        }
        return times
    }

    private fun firstSampleAt(times: DoubleArray, seconds: Double): Long {
        val index = times.indexOfFirst { it >= seconds - EPSILON }
        // When no sample starts at or after the time, the track's size is returned, so the crop
        // runs to the track's end. EPSILON absorbs rounding in the seconds.
        return (if (index < 0) times.size else index).toLong()
    }

    companion object {
        const val PART_SECONDS = 30.0
        private const val EPSILON = 0.001
    }
}
