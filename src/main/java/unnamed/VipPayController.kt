/*
 * Carries the mutable state for paying for a VIP product from an Activity, with most of it unset
 * or defaulted: the product chosen, an enabled flag, pay type, extra data, optional helpers, a
 * result callback and an agreement checkbox. Its companion builds a two-field JSON string from a
 * bean type code and a value.
 */
package unnamed

import android.app.Activity
import android.widget.CheckBox
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONObject

class VipPayController (var activity:Activity,var vipProduct:VipProductBean){

    var selectedProduct: VipProductBean? = null
    var enabled=true
    var payType=PayType.NONE
    var extraData=""
    var eventHelper: EventHelper?=null
    var aliPayHelper: AliPayHelper?=null
    var callback:ResultCallback2<Int,Int>?=null
    var agreementBox: CheckBox?=null

   companion object PayParamsBuilder{
        /**
         * Delegates to buildJson; both names give the same result.
         */
        fun build(type: BeanType, value: String): String = buildJson(type, value)

        fun buildJson(type: BeanType,value:String):String{
            return JSONObject().let{
                it.put(StringDecoder.decode(""),type.code)
                it.put(StringDecoder.decode(""),value)
                // Returns the serialized JSON text rather than the JSONObject.
                it.toString()
            }
        }
    }
}
