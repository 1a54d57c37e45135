/*
 * Runs as a bound Android service whose binder owns the floating pet views and the pet dialog for
 * whoever binds to it. onBind builds a new PetBinder each time and keeps the latest one, and
 * onDestroy calls release on it. The binder keeps a synchronized list of PetView4Float that
 * callers rebuild, show, hide, remove from or add to. Removing a pet and adding one both save the
 * list through PetManager.savePets and post EventBus events. An add only happens after a
 * PetMoveTask reports success.
 */
package com.dalritro.pipi.wallpaper.pet

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.PetAddedEvent
import unnamed.PetsChangedEvent
import unnamed.PetManager
import unnamed.PetMoveTask
import unnamed.ResultCallback2
import unnamed.StringCrypto
import java.util.ArrayList
import java.util.Collections

class PetService : Service() {

    /**
     * Null until the first bind, and it holds only the binder from the latest bind, which is what
     * onDestroy releases.
     */
    private var binder: PetBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        // A new binder on each bind replaces the old one, and with it the old pet list and dialog.
        binder = PetBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId);
    }

    inner class PetBinder : Binder() {

        /**
         * The WindowManager is fetched only on first access of windowManager, not when the binder
         * is built.
         */
        private val winManager: kotlin.Lazy<WindowManager> = lazy {
            getSystemService(StringCrypto.decrypt("")) as WindowManager
        }
        private val pets = Collections.synchronizedList(ArrayList<PetView4Float>())

        private val windowManager: WindowManager
            get() = winManager.value

        fun stopAllPets() {
            pets.forEach {
                it.hide()
            }
        }

        /**
         * Returns the live list itself, so changes made by callers change what the binder manages.
         */
        fun getPets(): MutableList<PetView4Float> = pets
        /**
         * Only creates views for the beans without showing them, so refreshPets or another show
         * call is needed before they appear.
         */
        fun resetPets(list: ArrayList<PetBean>) {
            pets.clear()
            list.forEach { bean ->
                val pv= PetView4Float(this@PetService, bean)
                pets.add(pv)
            }
        }

        fun refreshPets() {
            pets.forEach {
                it.show()
            }
        }


        /**
         * Every view with a matching id is hidden, but only the last match is removed from the
         * list.
         */
        fun removePet(bean: PetBean) {
            var target: PetView4Float? = null
            pets.forEach {
                if (it.petBean.id == bean.id) {
                    it.hide()
                    target = it
                }
            }
            target?.apply {
                pets.remove(this)
            }
            // The save and the change event happen even when no id matched.
            PetManager.savePets(pets)
            EventBus.getDefault().post(PetsChangedEvent())

        }

        private var dialog: PetDialog? = null

        fun setDialog(dialog: PetDialog?) {
            this.dialog = dialog
        }

        fun getDialog(): PetDialog? {
            return dialog
        }

        fun dismissDialog() {
            dialog?.dismiss()
        }

        /**
         * The new view is created, shown and stored only in onSuccess, and it is built from the
         * bean passed in rather than from the callback result. On failure only a toast appears and
         * nothing is added.
         */
        fun addPet(bean: PetBean) {
            refreshPets()
            val petMoveTask = PetMoveTask(bean, object : ResultCallback2<PetBean, PetBean> {
                override fun onSuccess(result: PetBean) {
                    val petView = PetView4Float(this@PetService, bean)
                    // show() returns the view, so it goes into the list already visible.
                    pets.add(petView.show())
                    PetManager.savePets(pets)
                    EventBus.getDefault().post(PetAddedEvent())
                    EventBus.getDefault().post(PetsChangedEvent())
                }

                override fun onFailure(failed: PetBean) {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            })
            petMoveTask.start()
        }

        /**
         * The dialog is created on first use and then reused for later beans.
         */
        fun showDialog(bean: PetBean) {
            if (dialog == null) {
                dialog = PetDialog(this@PetService)
            }
            dialog?.showPet(bean)
        }

        /**
         * addPet finishes asynchronously, so the old pet disappears before the new one shows, and
         * it stays gone if the move task fails.
         */
        fun replacePet(oldBean: PetBean, newBean: PetBean) {
            removePet(oldBean)
            refreshPets()
            addPet(newBean)
        }

        fun release() {
        }

    }
}
