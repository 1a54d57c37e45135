/*
 * Stamps loaders of one source type with a shared tag and this marker's sequence number.
 * markLoader sets the tag from the first matching loader's source name and stamps that loader.
 * markLoaders copies the current tag and sequence onto every matching loader in a chain. If
 * markLoaders runs before any matching markLoader call, it writes a null tag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器标记器，用于标记和追踪容器中的加载器
 */
public class AdLoaderMarker {

  // 标记标签
  private String markTag = null;

  // 序列号
  private int sequence = IdGenerator.nextId();

  /**
   * Field initializers run before this body, so the logged sequence is the one just drawn from
   * IdGenerator.
   */
  public AdLoaderMarker(String name) {
      AdLogger.logInfo(null,StringCrypto.decode("") + name + StringCrypto.decode("") + sequence);
  }

  /**
   * 标记指定容器中类型匹配的加载器
   *
   * @param adChain 广告加载器容器
   * @param name    标识名称
   */
  public void markLoaders(AdWaterfall adChain, String name) {
    long startTime = System.currentTimeMillis();
    AdLogger.logInfo(null, StringCrypto.decode("") + name + StringCrypto.decode("") + sequence+ StringCrypto.decode("") + markTag);
    // A null chain skips the loop, and only the log line is written.
    AdLoader currentLoader = (adChain != null) ? adChain.head : null;
    while (currentLoader != null) {
        String loaderType = null;
      // A loader without source info keeps a null type. The equals check below then returns false,
      // so that loader is skipped.
      if(currentLoader.getSourceInfo() != null){
          loaderType = currentLoader.getSourceInfo().getSourceType();
      }
      if(StringCrypto.decode("").equals(loaderType)){
        // Any tag or sequence the loader already carried is overwritten.
        currentLoader.markTag = markTag;
        currentLoader.markSequence = sequence;
      }
      currentLoader = currentLoader.getNextLoader();
    }
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1742549528979L) {
      System.out.println(elapsedTime + "");
    }
  }

  /**
   * 标记指定加载器
   *
   * @param adLoader 广告加载器
   */
  public void markLoader(AdLoader adLoader) {
    long startTime = System.currentTimeMillis();
    // A null loader is ignored.
    if (adLoader == null) {
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1742549528979L) {
        System.out.println(elapsedTime + "");
      }
      return;
    }
    if(StringCrypto.decode("").equals(adLoader.getSourceInfo().getSourceType())) {
      // The first matching loader's source name becomes the tag for this marker and is logged
      // once. Later matching loaders receive that same tag instead of their own names.
      if (markTag == null) {
        markTag = adLoader.getSourceName();
        AdLogger.logInfo(null, StringCrypto.decode("") + adLoader.getLoaderName() + StringCrypto.decode("") + sequence + StringCrypto.decode("") + markTag);
      }
      adLoader.markTag = markTag;
      adLoader.markSequence = sequence;
    }
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1742549528979L) {
      System.out.println(elapsedTime + "");
    }
  }
}
