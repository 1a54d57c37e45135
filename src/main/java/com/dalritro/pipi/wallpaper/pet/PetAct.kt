/*
 * Shows the user's active pets as one or two Lottie animations above a paged three-column grid of
 * available pets. A switch pauses or resumes them through PetManager. PetPresenter fetches each
 * page; its onPetsLoaded callback fills the adapter and advances page. The adapter's load-more
 * hook requests the next page through initListeners. A PetUpdateEvent on the EventBus redraws the
 * active-pet area, and the subscription lasts from initData until onDestroy.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

import java.io.FileInputStream

import kotlinx.android.synthetic.main.activity_pet.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PetManager
import unnamed.PetPresenter
import unnamed.PetUpdateEvent
import unnamed.PetListView
import unnamed.StringCrypto

class PetAct : BaseActivity(), PetListView {
    /**
     * Created on first use and attached to this activity, so presenter callbacks arrive in
     * onPetsLoaded and onErrorCode.
     */
    private val petPresenter by lazy { PetPresenter().attachView(this) }
    /**
     * Mirrors the switch; only updateSwitchState writes it, and the click handler toggles from
     * this value.
     */
    var isSwitchOn: Boolean = false
    private val adapter: PetListAdapter = PetListAdapter()
    /**
     * The next page to request; onPetsLoaded advances it only after a full page.
     */
    var page = 1
    var pageSize = 10
    private fun updateSwitchState(isOn: Boolean) {
        isSwitchOn = isOn
        // The switch shows state through its background drawable, not a checked property.
        val bgRes = if (isOn) R.mipmap.ic_switch_open_pet else R.mipmap.ic_switch_close_pet
        cbPetSwitch.setBackgroundResource(bgRes)
    }

    /**
     * All three pet views are hidden first, so going from two pets to one leaves no stale view
     * showing. Counts other than 1 or 2 show no pet view; zero instead shows the hint, and three
     * or more show neither.
     */
    private fun refreshPetViews() {
        imgSinglePet.visibility = View.GONE
        imgDoublePet1.visibility = View.GONE
        imgDoublePet2.visibility = View.GONE
        val pets = PetManager.getPets()
        when (pets.size) {
            1 -> {
                imgSinglePet.visibility = View.VISIBLE
                val pet1 = pets[0]
                playPetAnimation(imgSinglePet, pet1.petBean)
            }

            2 -> {
                imgDoublePet1.visibility = View.VISIBLE
                imgDoublePet2.visibility = View.VISIBLE
                val pet1 = pets[0]
                playPetAnimation(imgDoublePet1, pet1.petBean)
                val pet2 = pets[1]
                playPetAnimation(imgDoublePet2, pet2.petBean)
            }
        }

        if (pets.size == 0) {
            clNoPetHint.visibility = View.VISIBLE
            imgOpenPet.setImageResource(R.mipmap.img_open_pet)
        } else {
            clNoPetHint.visibility = View.GONE
            imgOpenPet.setImageResource(R.mipmap.button_manage_pet)
        }
        // Re-reads PetManager.running on every refresh, so a pause or resume made elsewhere and
        // announced by event is reflected here.
        updateSwitchState(PetManager.running)
    }

    override fun getLayoutId(): Int = R.layout.activity_pet

    private fun getPresenter(): PetPresenter {
        return petPresenter
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        // Each load-more reuses initListeners, which requests the current page from the presenter.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }
    }

    override fun initListeners() {
        super.initListeners()
        getPresenter().loadPets(page, pageSize)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            finish()
        }

        imgOpenPet.setOnClickListener {
            // With active pets the button manages them; otherwise it opens the first listed pet as
            // a shortcut.
            if (PetManager.getPets().size > 0) {
                EventTracker.reportEvent(
                    StringCrypto.decode(""),
                    EventTracker.copy(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                startActivity(Intent(this, MyPetAct::class.java))
            } else {
                EventTracker.reportEvent(
                    StringCrypto.decode(""),
                    EventTracker.copy(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                // Without an active pet, open the first pet of the list
                val data = adapter.data
                // The list is empty before the first page arrives or when the server returns none,
                // so nothing opens then.
                if (data.size > 0) {
                    val pet = data[0]
                    PetDetailAct.launch(this, pet)
                }
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val pet = adapter.data[position]
            EventTracker.reportEvent(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    pet.wallpaperName.toString()
                )
            )
            PetDetailAct.launch(this, pet)
        }
        cbPetSwitch.setOnClickListener {
            // The UI updates before PetManager is told, so the icon flips at once regardless of
            // how long resume or stop takes.
            val isOn = !isSwitchOn
            updateSwitchState(isOn)
            if (isOn) {
                EventTracker.reportEvent(
                    StringCrypto.decode(""),
                    EventTracker.copy(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                PetManager.resumePets()
            } else {
                EventTracker.reportEvent(
                    StringCrypto.decode(""),
                    EventTracker.copy(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                PetManager.stopAll()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Three pets per row.
        petList.layoutManager = GridLayoutManager(this, 3)
        petList.adapter = adapter
        // Draws the initial state; later redraws come only from PetUpdateEvent.
        refreshPetViews()
    }

    private fun playPetAnimation(petAnim: LottieAnimationView, bean: PetBean) {
        // Always uses the left-facing animation. When its file is absent, the pet's preview image
        // is loaded with Glide into the same view instead.
        val file = PetManager.getAnimFile(bean, PetAnimLottie.LEFT_ANIM)
        if (file.exists()) {
            petAnim.cancelAnimation()
            // The absolute path serves as Lottie's cache key, so the same file is parsed once.
            petAnim.setAnimation(FileInputStream(file), file.absolutePath)
            petAnim.playAnimation()
        } else {
            Glide.with(this).load(bean?.previewImage).into(petAnim)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
        // Stops any looping animation so it does not keep running after the screen is gone.
        imgSinglePet?.cancelAnimation()
        imgDoublePet1?.cancelAnimation()
        imgDoublePet2?.cancelAnimation()
    }

    /**
     * Delivered on the main thread because refreshPetViews touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetUpdateEvent) {
        refreshPetViews()
    }

    override fun onStart() {
        super.onStart()
        EventTracker.reportEvent(
            StringCrypto.decode(""),
            EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                actionType = StringCrypto.decode("")
            )
        )
    }

    override fun onPetsLoaded(petList: ArrayList<PetBean>) {
        // Page 1 replaces the whole list, and an empty first page gets the empty view; later pages
        // append.
        if (page == 1) {
            adapter.setList(petList)
            if (petList.size == 0) {
                val emptyView =
                    LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = StringCrypto.decode("")
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(petList)
        }

        // A full page means more may follow
        if (petList.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Errors are ignored; page is not advanced, so a further request asks for the same page again.
     */
    override fun onErrorCode(code: Int) {

    }
}
