/*
 * Screen listing pets in a three-column grid, loaded through PetPresenter with this activity as
 * its PetListView. initListeners shows a progress indicator and asks the presenter to load.
 * Results come back through onPetsLoaded, which fills the adapter and hides the no-network panel,
 * or through onErrorCode, which shows that panel as a retry button. Tapping a pet passes it to
 * PetManager.addPet. A PetAddedEvent from EventBus then redraws every cell so the in-use markers
 * follow the change.
 */
package com.dalritro.pipi.wallpaper.pet

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.PetAddedEvent
import unnamed.PetManager
import unnamed.PetPresenter
import unnamed.PetListView
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager

class MyPetAct : BaseActivity(), PetListView {

    var presenter = PetPresenter()

    var adapter = MyPetAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_pet
    }

    override fun initViews() {
        super.initViews()

        // Three columns per row, so seven pets fill rows of 3, 3 and 1.
        findViewById<RecyclerView>(R.id.rcvMyPetList).layoutManager =
            GridLayoutManager(this, 3)

        findViewById<RecyclerView>(R.id.rcvMyPetList).adapter = adapter

    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this.finish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            var bean = adapter.data[position]
            // wallpaperName may be null, and toString() then sends the text "null" as the name
            // parameter.
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    bean.wallpaperName.toString()
                )
            )
            PetManager.addPet(this, bean)
        }
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // Ignores a tap within 1000 ms of the last accepted tap on this panel: taps at 0 and
            // 600 ms give one reload, and a tap at 1200 ms gives a second.
            if (!DebouncingUtils.isValid(findViewById<ConstraintLayout>(R.id.clNoNetRoot), 1000)) {
                return@setOnClickListener
            }
            // Retrying reruns the whole loading step, including the base class's initListeners.
            initListeners()
        }
    }

    override fun initListeners() {
        super.initListeners()
        UserStatusManager.showProgress()
        presenter.loadPets()
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        presenter.attachView(this)
    }

    override fun onPetsLoaded(list: ArrayList<PetBean>) {

        UserStatusManager.dismissProgress()
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
        adapter.setList(list)
    }

    /**
     * The code value is not used, and the adapter keeps its previous list.
     */
    override fun onErrorCode(code: Int) {
        UserStatusManager.dismissProgress()
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so the adapter is touched there; the full refresh makes convert
     * recheck every pet against PetManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: PetAddedEvent) {
        adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Reports a page view each time the activity becomes visible, including on return from
        // another screen.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }

}
