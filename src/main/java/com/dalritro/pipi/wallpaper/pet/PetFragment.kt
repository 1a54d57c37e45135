/*
 * Shows the user's current pets (one or two) as Lottie animations or preview images, a pet on/off
 * switch, and a paged three-column grid of pets to pick from. PetManager is the shared state: its
 * pet list drives the preview area and the open/manage button, and its running flag drives the
 * switch. PetsChangedEvent and PetUpdateEvent from EventBus re-run updatePetViews on the main
 * thread between registration in initViewsOnce and unregistration in onDestroy. For paging,
 * lazyLoad asks the presenter for the current page, and onPetsLoaded replaces or appends rows,
 * moving to the next page only when a full page arrived.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_pet.*
import kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PetsChangedEvent
import unnamed.PetUpdateEvent
import unnamed.PetManager
import unnamed.PetPresenter
import unnamed.PetListView
import unnamed.StringCrypto
import java.io.File
import java.io.FileInputStream

class PetFragment : BaseFragment(),PetListView {
    override fun getLayoutId(): Int= R.layout.fragment_pet
    /**
     * Holds every grid page loaded so far; adapter.data is read both by the item click and by the
     * open button's no-pet branch.
     */
    private var adapter= PetListAdapter()

    //宠物开关状态
    var switchOn=false
    /**
     * Keeps switchOn and the switch background in step, so the next click's toggle (!switchOn)
     * always starts from the shown state.
     */
    private fun updateSwitchState(on:Boolean){
        switchOn=on
        val openResId = R.mipmap.ic_switch_open_pet
        val closeResId = R.mipmap.ic_switch_close_pet
        val resId = if (on) openResId else closeResId
        cbPetSwitch.setBackgroundResource(resId)
    }

    override fun initData(){
        super.initData()
        // With at least one pet this opens MyPetAct; with none it opens the detail of the first
        // grid item, and does nothing if no page has loaded yet.
        imgOpenPet.setOnClickListener{
            if (PetManager.getPets().size>0){
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
                startActivity (Intent(requireContext(),MyPetAct::class.java))
            }else{
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
                val datas =adapter.data
                if (datas.isNotEmpty()){
                    val bean=datas[0]
                    PetDetailAct.launch(requireContext(),  bean)
                }
            }
        }
        // The local state flips first, then PetManager resumes or stops all pets; updatePetViews
        // later resets switchOn from PetManager.running, so the manager's flag wins on refresh.
        cbPetSwitch.setOnClickListener {
            val on=!switchOn
            updateSwitchState(on)//更新开关状态
            if (on){
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode("")))
                PetManager.resumePets()
            }else{
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode("")))
                PetManager.stopAll()
            }
        }
    }

    /**
     * The same three views are reused on every refresh, so cancelAnimation stops whatever a view
     * was playing before a new file is set; without a file Glide loads previewImage into the same
     * view.
     */
    private fun loadPetPreview(view:LottieAnimationView,bean:PetBean){
        //有左向动画文件时播放动画，否则加载预览图
        val file: File = PetManager.getAnimFile(bean, PetAnimLottie.LEFT_ANIM)
        if (file.exists()){
            view.cancelAnimation()
            // The absolute path is passed as Lottie's cache key for this stream.
            view.setAnimation(FileInputStream(file),file.absolutePath)
            view.playAnimation()
        }else{
            Glide.with(this@PetFragment)
                .load(bean.previewImage)
                .into(view)
        }
    }

    /**
     * All previews are hidden first so a drop from two pets to one or none leaves no stale view;
     * sizes 0 or above 2 end with none shown.
     */
    private fun updatePetViews(){
        imgSinglePet.visibility=View.GONE
        imgDoublePet1.visibility=View.GONE
        imgDoublePet2.visibility=View.GONE
        val petManager = PetManager
        val pets=petManager.getPets()

        when(pets.size){
            1->{
                imgSinglePet.visibility=View.VISIBLE
                val pet1=pets[0]
                loadPetPreview(imgSinglePet,pet1.petBean)
            }
            2->{
                imgDoublePet1.visibility=View.VISIBLE
                imgDoublePet2.visibility=View.VISIBLE
                val pet1=pets[0]
                loadPetPreview(imgDoublePet1,pet1.petBean)
                val pet2=pets[1]
                loadPetPreview(imgDoublePet2,pet2.petBean)
            }
        }
        // These two branches match the open button's click handler: the open-pet image when empty,
        // the manage image otherwise.
        if (pets.size==0){
            clNoPetHint.visibility=View.VISIBLE
            imgOpenPet.setImageResource(R.mipmap.img_open_pet)
        }else{
            clNoPetHint.visibility=View.GONE
            imgOpenPet.setImageResource(R.mipmap.button_manage_pet)
        }
        //更新开关状态
        updateSwitchState(petManager.running)
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetsChangedEvent) {
        updatePetViews()
    }

    /**
     * Being sticky, an update posted before register still reaches this method at registration;
     * removing it stops the same event being delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onMessageEvent(event: PetUpdateEvent) {
        //清除粘性事件
        EventBus.getDefault().removeStickyEvent(event)
        updatePetViews()
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        // Pairs with unregister in onDestroy; events arriving after that reach nothing.
        EventBus.getDefault().register(this)
        // Load-more reuses lazyLoad, which asks for whatever page currently holds.
        adapter.loadMoreModule.setOnLoadMoreListener{
            lazyLoad()
        }
    }

    fun onPageSelected(position: Int) {
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.setOnItemClickListener{_,_,index ->
            val bean=adapter.data[index]
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                bean.wallpaperName.toString()))
            PetDetailAct.launch(requireContext(),bean)
        }
    }

    /**
     * Lazy, so the presenter is built and attached on the first lazyLoad.
     */
    private val presenter by lazy { PetPresenter().attachView(this) }

    /**
     * Next page to request, starting at 1; pageSize is sent with it and also marks the last page.
     */
    var page=1
    var pageSize=10

    /**
     * Page 1 replaces the list and, if empty, sets the empty view; later pages append. With
     * pageSize 10, a result of 10 calls loadMoreComplete and page goes from 1 to 2; a result of 4
     * calls loadMoreEnd and page stays.
     */
    override fun onPetsLoaded(list:ArrayList<PetBean>) {
        if (page==1){
            adapter.setList(list)
            if (list.size==0){
                //空页面处理
                val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list,
                    null)
                emptyView.tvEmptyForWallpaperList.text=StringCrypto.decode("")
                adapter.setEmptyView(emptyView)
            }
        }else{
            adapter.addData(list)
        }
        if (  list.size<pageSize){
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        presenter.loadPets(page,pageSize)
    }

    override fun initListeners() {
        super.initListeners()
        petList.layoutManager=GridLayoutManager(requireContext(),3)
        petList.adapter=adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Reached with ?. so a missing view is skipped; this stops any animation still playing.
        imgSinglePet?.cancelAnimation()
        imgDoublePet1?.cancelAnimation()
        imgDoublePet2?.cancelAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
