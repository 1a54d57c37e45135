/*
 * Maps service interface names to the same two helper classes that the "app" group table
 * registers, so a provider can be looked up by its interface name instead of by path. Each entry
 * keeps the route path that the group table uses as its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.prirara.mfmmbz.nature.helper.MagicMMDetailAdapterHelper;
import com.prirara.mfmmbz.nature.helper.MagicMMTabHelper;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.dalritro.pipi.route.service.INatureDetailAdapterHelper", RouteMeta.build(RouteType.PROVIDER, MagicMMDetailAdapterHelper.class, "/app/NatureDetailAdapterHelper", "app", null, -1, -2147483648));
    providers.put("com.dalritro.pipi.route.service.INatureTabHelper", RouteMeta.build(RouteType.PROVIDER, MagicMMTabHelper.class, "/app/NatureTabHelper", "app", null, -1, -2147483648));
  }
}
