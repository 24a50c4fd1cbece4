package com.dalbevan.utils

import androidx.core.content.FileProvider

/* This class is empty because all the logic is handled in the abstract parent class. */
class GenericFileProvider : FileProvider()
