/** Real pictures (captures, watermarks, JPEG uploads) need Robolectric's native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.example.loginwithfacebook;

import org.robolectric.annotation.GraphicsMode;
