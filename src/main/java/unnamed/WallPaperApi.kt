package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject

class WallPaperApi(var view: BaseView) {
   fun loadWallPapers(page: Int, pageSize: Int, type: Int = 0) {
      val jsonObject = JSONObject()
      jsonObject.put(StringCrypto.decode(""), page)
      jsonObject.put(StringCrypto.decode(""), pageSize)
      jsonObject.put(StringCrypto.decode(""), type)
      ReportSender2().postWallPapers(jsonObject, object: ApiCallback.ApiResponseListener {
         override fun onSuccess(response: JSONObject?) {
            val orderData = response?.let {
               GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                  response.optString(StringCrypto.decode("")),
                  GsonUtils.getListType(WallPaperBean::class.java))
            }
            val wallPaperView = (view) as WallPaperLoadView
            wallPaperView.showWallPapers(orderData!!)
         }

         override fun onFailure(response: JSONObject?) {
            view.onLoadFailed(0)
         }
      })
   }


   fun loadGravities(page: Int, pageSize: Int, type: Int = 0) {
      val jsonObject = JSONObject()
      jsonObject.put(StringCrypto.decode(""), page)
      jsonObject.put(StringCrypto.decode(""), pageSize)
      jsonObject.put(StringCrypto.decode(""), type)
      ReportSender2().postGravities(jsonObject, object: ApiCallback.ApiResponseListener {
         override fun onSuccess(response: JSONObject?) {
            val orderData = response?.let {
               GsonUtils.fromJson<ArrayList<GravityBean>>(
                  response.optString(StringCrypto.decode("")),
                  GsonUtils.getListType(GravityBean::class.java))
            }
            val gravityView = (view) as GravityLoadView
            gravityView.showGravities(orderData!!)
         }

         override fun onFailure(response: JSONObject?) {
            view.onLoadFailed(0)
         }
      })
   }

   fun loadWallPapersByCategory(page: Int, category: String, pageSize: Int = 10, type: Int = 0) {
      // Picks the request path for the given category
      val apiInterface = when(category) {
         StringCrypto.decode("") -> StringCrypto.decode("")
         StringCrypto.decode("") -> StringCrypto.decode("")
         StringCrypto.decode("") -> StringCrypto.decode("")
         StringCrypto.decode("") -> StringCrypto.decode("")
         else -> StringCrypto.decode("")
      }
      val jsonObject = JSONObject()
      jsonObject.put(StringCrypto.decode(""), page)
      jsonObject.put(StringCrypto.decode(""), pageSize)
      jsonObject.put(StringCrypto.decode(""), type)
      val sender = ReportSender2()
      sender.dispatch(ApiCallback.ApiRequestBuilder().setEndpoint(sender.buildPath(apiInterface)).setParams(jsonObject).setCallback(object: ApiCallback.ApiResponseListener {
         override fun onFailure(response: JSONObject?) {
            view.onLoadFailed(0)
         }

         override fun onSuccess(response: JSONObject?) {
            val orderData = response?.let {
               GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                  response.optString(StringCrypto.decode("")),
                  GsonUtils.getListType(WallPaperBean::class.java))
            }
            if (view is WallPaperListView) {
               val v = view as WallPaperListView
               v.onDataLoaded(orderData!!)
            }
         }
      }), true)
   }

   fun loadTagGroups(page: Int, pageSize: Int, type: Int = 0) {
      val jsonObject = JSONObject()
      jsonObject.put(StringCrypto.decode(""), page)
      jsonObject.put(StringCrypto.decode(""), pageSize)
      jsonObject.put(StringCrypto.decode(""), type)
      ReportSender2().postTagGroups(jsonObject, object: ApiCallback.ApiResponseListener {
         override fun onFailure(response: JSONObject?) {
            view.onLoadFailed(0)
         }

         override fun onSuccess(response: JSONObject?) {
            val orderData = response?.let {
               GsonUtils.fromJson<ArrayList<TagGroupBean>>(
                  response.optString(StringCrypto.decode("")),
                  GsonUtils.getListType(TagGroupBean::class.java))
            }
            if (view is TagGroupLoadView) {
               val v = view as TagGroupLoadView
               v.showTagGroups(orderData)
            }
         }
      })
   }
}
