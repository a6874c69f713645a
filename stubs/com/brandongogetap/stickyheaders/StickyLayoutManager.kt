// Stand-in for stickyheaders' StickyLayoutManager (not served): a vertical LinearLayoutManager; headers are not
// made sticky.
package com.brandongogetap.stickyheaders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class StickyLayoutManager : LinearLayoutManager(null as Context?)
