/*
 * Lazily creates one store on the first getInstance call, with its folder inside the app files
 * directory, so SdkCore must already hold the app context by then. Files are looked up by id
 * inside that folder.
 */
package unnamed;

import java.io.File;

/**
 * 按 id 存在应用私有目录里的文件。
 */
public class FileStore {
    private static volatile FileStore instance;
    private final File dir;

    private FileStore() {
        dir = new File(SdkCore.getAppContext().getFilesDir(), StringCrypto.decode(""));
    }

    public static FileStore getInstance() {
        if (instance == null) {
            synchronized (FileStore.class) {
                if (instance == null) {
                    instance = new FileStore();
                }
            }
        }
        return instance;
    }

    public File getFile(String id) {
        return new File(dir, id);
    }

    /** 要写入的文件（目录不在时先建） */
    public File createFile(String id) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return getFile(id);
    }

    /** 已存下的文件；没有时为 null */
    public File getCachedFile(String id) {
        File file = getFile(id);
        return file.exists() ? file : null;
    }

    /**
     * Returns false for a null file as well as when the delete fails.
     */
    public boolean delete(File file) {
        return file != null && file.delete();
    }
}
