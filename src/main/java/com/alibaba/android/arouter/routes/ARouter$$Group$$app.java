/*
 * Registers the two provider routes of group "app" by adding them to the map passed to loadInto,
 * keyed by route path, each pointing at a helper class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prirara.mfmmbz.nature.helper.MagicMMDetailAdapterHelper;
import com.prirara.mfmmbz.nature.helper.MagicMMTabHelper;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null declares no parameter types, -1 is the priority, and the last argument is
    // Integer.MIN_VALUE.
    atlas.put("/app/NatureDetailAdapterHelper", RouteMeta.build(RouteType.PROVIDER, MagicMMDetailAdapterHelper.class, "/app/naturedetailadapterhelper", "app", null, -1, -2147483648));
    atlas.put("/app/NatureTabHelper", RouteMeta.build(RouteType.PROVIDER, MagicMMTabHelper.class, "/app/naturetabhelper", "app", null, -1, -2147483648));
  }
}
