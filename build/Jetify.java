import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Rewrites an AAR compiled against android.support to androidx in place (served jetifier-processor). */
public final class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    for (String path : args) {
      File in = new File(path);
      if (!in.isFile()) continue;
      File out = new File(in.getParentFile(), "jetified-" + in.getName());
      processor.transform2(Set.of(new FileMapping(in, out)), false, false);
      if (!out.isFile()) continue; // nothing left to rewrite (already jetified by an earlier build)
      Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
      System.out.println("jetified " + in.getName());
    }
  }
}
