package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.pet.PetBean
import org.json.JSONObject

/**
 * 宠物列表：分页请求服务器的宠物；用户打开过的宠物保存在本地，作为“我的宠物”
 */
class PetPresenter {

    private var view: PetView2? = null

    fun attachView(view: PetView2): PetPresenter {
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

    // 我的宠物：打开过的宠物，最近打开的在前
    fun loadPets() {
        view?.onPetsLoaded(openedPets())
    }

    companion object {
        private const val OPENED_PETS_KEY = "opened_pets"

        fun onPetOpened(pet: PetBean) {
            val list = openedPets()
            list.removeAll { it.id == pet.id }
            list.add(0, pet)
            SPUtils.getInstance().put(OPENED_PETS_KEY, GsonUtils.toJson(list))
        }

        private fun openedPets(): ArrayList<PetBean> {
            val json = SPUtils.getInstance().getString(OPENED_PETS_KEY)
            if (json.isNullOrEmpty()) return arrayListOf()
            return try {
                GsonUtils.fromJson(json, GsonUtils.getListType(PetBean::class.java))
            } catch (e: Exception) {
                arrayListOf()
            }
        }
    }
}
