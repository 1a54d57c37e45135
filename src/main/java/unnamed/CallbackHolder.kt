/*
 * Holds one nullable MainView reference, replaced on each setCallback call.
 */
package unnamed

class  CallbackHolder{
        private  var callback: MainView? = null
        fun setCallback(cb: MainView ) {
            this.callback = cb
        }
    }
