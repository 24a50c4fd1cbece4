package com.dalbevan.pdf
