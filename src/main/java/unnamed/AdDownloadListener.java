package unnamed;

public class AdDownloadListener {
}
