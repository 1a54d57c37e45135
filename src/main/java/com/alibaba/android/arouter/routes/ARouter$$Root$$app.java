package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The module's two route groups, each loaded on its first use: "app" (the nature helpers) and "nature"
    // (the nature VIP page).
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("nature", ARouter$$Group$$nature.class);
  }
}
