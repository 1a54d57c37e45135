/*
 * Keeps the app's floating pets in a bound service and mirrors their list in shared preferences.
 * init binds the service, and once it connects the binder is kept weakly and restorePets reloads
 * the saved list into it. The add path checks the overlay permission on Android M and later, then
 * either adds the pet at once or opens a choice dialog, depending on how many pets are already
 * shown. The forwarding calls do nothing while no binder is connected, because binder is null
 * then. running is set false by stopAll and true by the calls that add, replace or refresh pets.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4DoubleDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4SingleDialog
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetService
import com.dalritro.pipi.wallpaper.pet.PetView4Float
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference

object PetManager {
    /**
     * Weak reference, so the binder can be lost; all access goes through the binder property,
     * which yields null in that case.
     */
    var binderRef: WeakReference<PetService.PetBinder>? = null
    var appContextRef: WeakReference<Context>? = null
    var running = false
    /**
     * Shared-preferences key under which savePets writes and restorePets reads the pet list as
     * JSON.
     */
    val petListKey = StringCrypto.decode("")

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.log(StringCrypto.decode(""))
            // The cast expects the service to return a PetService.PetBinder; any other IBinder
            // throws ClassCastException here.
            binderRef = WeakReference(service as PetService.PetBinder)
            // Restoring waits for the connection, because before it binder is null and resetPets
            // would be skipped.
            restorePets()
        }

        // Only logs; binderRef is left as it is.
        override fun onServiceDisconnected(name: ComponentName) {
            Tag.log(StringCrypto.decode(""))
        }
    }

    private val binder: PetService.PetBinder?
        get() = binderRef?.get()

    /**
     * Binding is asynchronous, so calls made right after init may still find no binder.
     */
    fun init(application: Application) {
        appContextRef = WeakReference(application)
        bindPetService(application)
    }

    private fun bindPetService(application: Application) {
        application.bindService(
            Intent(application, PetService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun stopAll() {
        running = false
        binder?.stopAllPets()
    }

    /**
     * Hands the bean to the binder's addPet and sets running; addPetWithDialog calls this when no
     * pet is shown yet.
     */
    fun removePet(bean: PetBean) {
        running = true
        binder?.addPet(bean)
    }

    fun resumePets() {
        running = true
        binder?.refreshPets()
    }

    fun replacePet(changeFrom: PetBean, changeTo: PetBean) {
        running = true
        binder?.replacePet(changeFrom, changeTo)
    }

    /**
     * Forwards to the binder's removePet and leaves running unchanged.
     */
    fun updatePet(bean: PetBean) {
        binder?.removePet(bean)
    }

    /**
     * Matches by id only; with no binder the list is empty, so the result is false.
     */
    fun hasPet(pet: PetBean): Boolean {
        return getPets().any {
            it.petBean.id == pet.id
        }
    }

    // 根据当前已有宠物数量决定直接添加还是弹出选择弹窗
    private fun addPetWithDialog(context: Context, pet: PetBean, dk: Callback2<Int>? = null) {
        // A pet that is already shown is refused with a toast, and dk is not called.
        if (hasPet(pet)) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        // Example: with 0 pets the pet is added at once and dk receives 1; with 1 or 2 a dialog
        // takes over and gets dk; with 3 or more nothing happens.
        when (getPets().size) {
            0 -> {
                removePet(pet)
                dk?.call(1)
            }
            1 -> DialogBuilder.PopupBuilder(context).asCustom(AddPet4SingleDialog(context, pet, dk)).show()
            2 -> DialogBuilder.PopupBuilder(context).asCustom(AddPet4DoubleDialog(context, pet, dk)).show()
        }
    }

    fun addPet(context: Context, pet: PetBean, dk: Callback2<Int>? = null) {
            // Below Android M no overlay check is made and the pet is added straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGrantedDrawOverlays()) {
                    addPetWithDialog(context, pet, dk)
                } else {
                    // Without the permission the user first sees an explanation dialog, and the
                    // system overlay request is made only after they confirm.
                    DialogBuilder.PopupBuilder(context).asCustom(RequestFloatPermissionDialog(context, object : RequestFloatPermissionDialog.FloatPermissionCallback {
                        override fun onConfirm() {
                            AdActivityTracker.setAdPending()
                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    EventTracker.track(
                                        StringCrypto.decode(""),
                                        EventTracker.buildParams(
                                            StringCrypto.decode(""),
                                            StringCrypto.decode(""),
                                            StringCrypto.decode(""),
                                            StringCrypto.decode("")
                                        )
                                    )
                                    // The add runs only after the overlay permission has been
                                    // granted and the event has been tracked.
                                    addPetWithDialog(context, pet, dk)
                                }

                                override fun onDenied() {
                                    // On denial only a toast is shown and the pet is not added.
                                    ToastUtils.showShort(StringCrypto.decode(""))
                                }
                            })
                        }
                    }, 0))
                        .show()
                }
            } else {
                addPetWithDialog(context, pet, dk)
            }
    }

    /**
     * Only the beans are stored, not the views; an empty list writes an empty string, which
     * restorePets treats as nothing saved.
     */
    fun savePets(pets: List<PetView4Float>) {
        if (pets.isNotEmpty()) {
            val list = mutableListOf<PetBean>()
            pets.forEach {
                list.add(it.petBean)
            }
            SPUtils.getInstance().put(petListKey, GsonUtils.toJson(list))
        } else {
            SPUtils.getInstance().put(petListKey, "")
        }
    }

    fun getPets(): List<PetView4Float> {
        // Returns an empty list while no binder is connected, so counts and checks built on it see
        // zero pets.
        return binder?.getPets() ?: mutableListOf()
    }

    fun getPetDir(petBean: PetBean): String {
        // Builds the cache dir, a separator, a fixed segment, a separator, the pet id with a fixed
        // suffix, and a trailing separator so a file name can be appended directly; if the app or
        // cache dir is null, Kotlin's toString makes the prefix "null".
        return buildString {
            append(MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath.toString())
            append(File.separator)
            append(StringCrypto.decode(""))
            append(File.separator)
            append(petBean.id)
            append(StringCrypto.decode(""))
            append(File.separator)
        }
    }

    fun getAnimFile(bean: PetBean, anim: PetAnimLottie): File {
        // getPetDir ends with a separator, so plain concatenation yields a file inside the pet's
        // directory.
        return File(getPetDir(bean) + getAnimName(anim))
    }

    fun getAnimName(anim: PetAnimLottie): String {
        // The when is exhaustive over the four directions, so adding a new PetAnimLottie value
        // will not compile until it is handled here.
        return when (anim) {
            PetAnimLottie.UP_ANIM -> StringCrypto.decode("")
            PetAnimLottie.DOWN_ANIM -> StringCrypto.decode("")
            PetAnimLottie.LEFT_ANIM -> StringCrypto.decode("")
            PetAnimLottie.RIGHT_ANIM -> StringCrypto.decode("")
        }
    }

    fun restorePets() {
        try {
            val petjson = SPUtils.getInstance().getString(petListKey)
            // Ends early when nothing has been saved or when an empty string was saved.
            if (TextUtils.isEmpty(petjson)) return
            val list = GsonUtils.fromJson<ArrayList<PetBean>>(
                petjson,
                GsonUtils.getListType(PetBean::class.java)
            )
            // An empty or null list leaves the service alone and posts nothing; the sticky event
            // is still posted when binder is null, and later subscribers also receive it.
            if (list != null && list.size > 0) {
                binder?.resetPets(list)
                EventBus.getDefault().postSticky(PetUpdateEvent())
            }
        } catch (e: Exception) {
            // 保存的数据无法解析时不恢复
        }
    }

    /**
     * Values are computed once, when PetManager is first initialized, so later changes to density
     * or to the nav bar are not picked up.
     */
    val dimens = DimensionConfig()

    class DimensionConfig {
        val maxWidth = ConvertUtils.dp2px(80f)
        val petWidth = ConvertUtils.dp2px(50f)
        val navBarHeight = BarUtils.getNavBarHeight()
        // Minimum and maximum height are both 130dp.
        val minHeight = ConvertUtils.dp2px(130f)
        val maxHeight = ConvertUtils.dp2px(130f)
    }

}
