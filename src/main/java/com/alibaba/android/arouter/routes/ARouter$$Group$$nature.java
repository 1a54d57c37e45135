/*
 * Registers one activity route, /nature/VipActivity in group "nature", so navigating to that path
 * resolves to MagicMMGrantVipAct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prirara.mfmmbz.nature.MagicMMGrantVipAct;

import java.util.Map;

public class ARouter$$Group$$nature implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY type means navigation starts this class instead of creating an instance of it.
    atlas.put("/nature/VipActivity", RouteMeta.build(RouteType.ACTIVITY, MagicMMGrantVipAct.class, "/nature/vipactivity", "nature", null, -1, -2147483648));
  }
}
