/*
 * Stand-in for the VideoHandle editing library (not served from a registry this build reaches):
 * EpEditor hands the edit to the machine's ffmpeg through ProcessBuilder, and the listener gets
 * progress, success and failure from that run.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    public enum Format { MP3, AAC }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static class OutputOption {
        final String outPath;
        /** frames per second, 0 keeps the source's */
        public int frameRate;
        /** video bit rate in kbit/s, 0 keeps the encoder's default */
        public int bitRate;
        private int width;
        private int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        if (video.clipStart >= 0) {
            cmd.add("-ss");
            cmd.add(String.valueOf(video.clipStart));
            cmd.add("-t");
            cmd.add(String.valueOf(video.clipDuration));
        }
        cmd.add("-i");
        cmd.add(video.videoPath);
        List<String> filters = new ArrayList<>();
        if (video.crop != null) filters.add(video.crop);
        if (option.width > 0 && option.height > 0) filters.add("scale=" + option.width + ":" + option.height);
        String chain = String.join(",", filters);
        if (video.draws.isEmpty()) {
            if (!chain.isEmpty()) {
                cmd.add("-vf");
                cmd.add(chain);
            }
        } else {
            StringBuilder graph = new StringBuilder("[0:v]" + (chain.isEmpty() ? "null" : chain) + "[v0]");
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw draw = video.draws.get(i);
                cmd.add("-i");
                cmd.add(draw.picPath);
                graph.append(";[").append(i + 1).append(":v]scale=").append(draw.width).append(':')
                        .append(draw.height).append("[p").append(i).append("];[v").append(i).append("][p")
                        .append(i).append("]overlay=").append(draw.x).append(':').append(draw.y).append("[v")
                        .append(i + 1).append(']');
            }
            cmd.add("-filter_complex");
            cmd.add(graph.toString());
            cmd.add("-map");
            cmd.add("[v" + video.draws.size() + "]");
            cmd.add("-map");
            cmd.add("0:a?");
        }
        if (option.frameRate > 0) {
            cmd.add("-r");
            cmd.add(String.valueOf(option.frameRate));
        }
        if (option.bitRate > 0) {
            cmd.add("-b:v");
            cmd.add(option.bitRate + "k");
        }
        run(cmd, option.outPath, listener);
    }

    /** Writes the audio track of videoIn to out. */
    public static void demuxer(String videoIn, String out, Format format, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add("-i");
        cmd.add(videoIn);
        cmd.add("-vn");
        cmd.add("-acodec");
        cmd.add(format == Format.MP3 ? "libmp3lame" : "aac");
        run(cmd, out, listener);
    }

    /**
     * The real VideoHandle library runs FFmpeg code bundled as a native library inside the app;
     * this stub instead starts the machine's ffmpeg program on a new thread named "ffmpeg", so
     * every listener call comes from that thread.
     */
    private static void run(List<String> args, String outPath, OnEditorListener listener) {
        new Thread(() -> {
            List<String> cmd = new ArrayList<>();
            cmd.add("ffmpeg");
            cmd.add("-y");
            cmd.addAll(args);
            cmd.add(outPath);
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                float total = 0;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher d = DURATION.matcher(line);
                        if (total == 0 && d.find()) total = seconds(d);
                        Matcher t = TIME.matcher(line);
                        if (total > 0 && t.find()) listener.onProgress(Math.min(1f, seconds(t) / total));
                    }
                }
                if (process.waitFor() == 0 && new File(outPath).length() > 0) listener.onSuccess();
                else listener.onFailure();
            } catch (Exception e) {
                listener.onFailure();
            }
        }, "ffmpeg").start();
    }

    private static float seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3));
    }
}
