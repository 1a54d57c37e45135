package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.pet.PetBean
import org.json.JSONObject

/**
 * 宠物列表：分页请求服务器的宠物；“我的宠物”是宠物服务保存的宠物（PetManager.savePets 存在 PetManager.petListKey 下）
 */
class PetPresenter {

    private var view: PetListView? = null

    fun attachView(view: PetListView): PetPresenter {
        this.view = view
        return this
    }

    fun loadPets(page: Int, pageSize: Int) {
        val request = JSONObject().apply {
            put(StringCrypto.decode(""), page)
            put(StringCrypto.decode(""), pageSize)
        }
        ReportSender2().postList(request, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val list: ArrayList<PetBean>? = try {
                    GsonUtils.fromJson(json?.optString(StringCrypto.decode("")), GsonUtils.getListType(PetBean::class.java))
                } catch (e: Exception) {
                    null
                }
                view?.onPetsLoaded(list ?: arrayListOf())
            }

            override fun onFailure(json: JSONObject?) {
                view?.onErrorCode(json?.optInt("code", -1) ?: -1)
            }
        })
    }

    // 我的宠物：PetManager 保存的宠物
    fun loadPets() {
        view?.onPetsLoaded(savedPets())
    }

    companion object {

        // 打开的宠物已交给宠物服务，由它加入后保存（PetManager.savePets），这里不另存
        fun onPetOpened(pet: PetBean) {
        }

        private fun savedPets(): ArrayList<PetBean> {
            return try {
                val json = SPUtils.getInstance().getString(PetManager.petListKey)
                if (json.isNullOrEmpty()) arrayListOf()
                else GsonUtils.fromJson(json, GsonUtils.getListType(PetBean::class.java)) ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
        }
    }
}
