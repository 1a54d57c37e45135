/*
 * Groups route path constants by module. Each path is a private prefix joined to a class-like
 * name, e.g. "/nature/" plus "VipActivity" gives "/nature/VipActivity".
 */
package unnamed

object RoutePaths {
    
    // Nature模块路由
    object NaturePaths {
        /**
         * Because the prefix is const, each concatenated path below is a compile-time constant.
         */
        private const val naturePrefix = "/nature/"
        
        const val natureAvatarFragmentPath = naturePrefix + "NatureAvatarFragment"
        const val natureInteractFragmentPath = naturePrefix + "NatureInteractFragment" 
        const val natureMineFragmentPath = naturePrefix + "NatureMineFragment"
        const val natureHomeFragmentPath = naturePrefix + "NatureHomeFragment" 
        const val vipActivityPath = naturePrefix + "VipActivity"
    }
    
    
    // App模块辅助类路由
    object AppPaths {
        /**
         * Prefix for app module helper paths.
         */
        private const val appPrefix = "/app/"
        
        // NatureTabHelper辅助类路由
        const val natureTabHelperPath = appPrefix + "NatureTabHelper"
        const val natureDetailAdapterHelperPath = appPrefix + "NatureDetailAdapterHelper"
    }
}
